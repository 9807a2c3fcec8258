/*
 * Forwards a mini-program call to a named method of a native plugin and answers asynchronously.
 * The plugin is looked up by id in NativePluginManager. A method registered in jsApisAnnotation is
 * tried first, and then an entry in jsApis, which must be a NativePluginAsyncJsApi. On the success
 * paths the plugin answers through a shared callback lambda and invoke returns early. Every
 * rejection is gathered in retMsg and sent once at the end.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import com.tencent.luggage.wxa.SaaA.plugin.NativePluginAsyncJsApi
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginManager
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApi
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.sdk.platformtools.Log

import java.util.HashMap

import org.json.JSONObject

class SaaAJsApiInvokeNativePluginMethod : AppBrandAsyncJsApi<AppBrandComponent>() {
    private companion object {
        const val NAME = "invokeNativePluginMethod"
        const val CTRL_INDEX = -2
        const val TAG = NAME
    }

    override fun invoke(
        env: AppBrandComponent?,
        data: JSONObject,
        callbackId: Int
    ) {
        // With no component there is nothing to answer, so no callback is sent.
        if (null == env) return

        // optString returns "" for a missing key, so the isEmpty checks below do the real
        // validation.
        val nativePluginId = data.optString("nativePluginId")
        val methodName = data.optString("methodName")
        // Null when "args" is missing or is not an object; it is passed to the plugin unchanged.
        val jsapiArgs = data.optJSONObject("args")
        // Holds the failure text for every path that falls through to the single callback at the
        // end.
        val retMsg = StringBuilder()

        if (nativePluginId == null || nativePluginId.isEmpty()) {
            Log.w(TAG,"nativePluginId is null")
            retMsg.append("fail:nativePluginId is null")
        } else if (methodName == null || methodName.isEmpty()) {
            Log.w(TAG,"methodName is null")
            retMsg.append("fail:${nativePluginId} methodName is null")
        } else {
            val nativePluginInfo = NativePluginManager.getNativePluginInfo(nativePluginId)
            if (nativePluginInfo == null) {
                Log.e(TAG,"${nativePluginId} nativePlugin is null")
                retMsg.append("fail: cannot find pluginInfo ${nativePluginId} ")
            } else {
                Log.i(TAG,"invoke ${nativePluginId}!")
                // Each time the plugin calls this, one response is sent, with its value under
                // "data" and status "ok". If building or sending that response throws, a failure
                // naming pluginId.methodName is sent instead.
                val callback: (Any) -> Unit = {
                    println("Received data: $it")
                    try {
                        val resMap = HashMap<String, Any>()
                        resMap.put("data", it)
                        env.callback(
                            callbackId,
                            makeReturnJson(
                                "ok",
                                resMap
                            )
                        )
                    } catch (ex: Exception) {
                        env.callback(
                            callbackId,
                            makeReturnJson(
                                "fail: ${nativePluginId}.${methodName} invoke err"
                            )
                        )
                    }
                }
                // 首先尝试通过注解的方式匹配
                val jsApiMethod = nativePluginInfo.jsApisAnnotation[methodName]
                if (null != jsApiMethod) {
                    try {
                        // The plugin instance is passed along with the args and the callback. Only
                        // exceptions thrown during this call are caught here, not any raised later
                        // inside the callback.
                        jsApiMethod.invoke(nativePluginInfo.plugin, jsapiArgs, callback)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Log.e(TAG, android.util.Log.getStackTraceString(ex))
                        env.callback(callbackId, makeReturnJson("fail:${methodName} invoke fail"))
                    }
                    // Returning here keeps the final env.callback from sending a second response.
                    return
                }
                // 没有的话，尝试通过 继承 jsApis 的方式来匹配
                val nativePluginJsApi = nativePluginInfo.jsApis[methodName]
                if (null == nativePluginJsApi) {
                    // For example, methodName "foo" yields "fail:foo fail:not supported".
                    retMsg.append("fail:${methodName}")
                    retMsg.append(" fail:not supported")
                } else {
                    // Only asynchronous entries can be served here; a sync-only entry is rejected
                    // with a "cannot invoke async" message.
                    if (nativePluginJsApi is NativePluginAsyncJsApi) {
                        try {
                            nativePluginJsApi.invoke(jsapiArgs, callback)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            Log.e(TAG, android.util.Log.getStackTraceString(ex))
                            env.callback(callbackId, makeReturnJson("fail:${methodName} invoke fail"))
                        }
                        return
                    } else {
                        retMsg.append("fail: ${nativePluginId}.${methodName} cannot invoke async")
                    }
                }
            }
        }

        // Reached only on failure paths, so retMsg is never empty here.
        env.callback(callbackId, makeReturnJson(retMsg.toString()))
    }
}
