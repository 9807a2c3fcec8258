/*
 * The synchronous counterpart of the native-plugin bridge: it returns the response JSON string
 * directly instead of answering through a callback. Checks and plugin lookup follow the same order
 * as the async version. A method registered in jsApisAnnotation is called with the plugin instance
 * and the args, and its return value becomes "data". Otherwise the entry in jsApis must be a
 * NativePluginSyncJsApi. Every branch returns its own result.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import com.tencent.luggage.wxa.SaaA.plugin.NativePluginManager
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginSyncJsApi
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandSyncJsApi
import com.tencent.mm.sdk.platformtools.Log

import java.util.HashMap

import org.json.JSONObject

class SaaAJsApiInvokeNativePluginMethodSync : AppBrandSyncJsApi<AppBrandComponent>() {
    private companion object {
        const val NAME = "invokeNativePluginMethodSync"
        const val CTRL_INDEX = -2
        const val TAG = NAME
    }

    override fun invoke(env: AppBrandComponent, data: JSONObject): String {
        val nativePluginId = data.optString("nativePluginId")
        val methodName = data.optString("methodName")
        val jsapiArgs = data.optJSONObject("args")

        // A missing key comes back from optString as "", so isEmpty is the check that actually
        // fires.
        if (nativePluginId == null || nativePluginId.isEmpty()) {
            Log.w(TAG,"nativePluginId is null")
            return makeReturnJson("fail:nativePluginId is null")
        }

        if (methodName == null || methodName.isEmpty()) {
            Log.w(TAG,"methodName is null")
            return makeReturnJson("fail:${nativePluginId} methodName is null")
        }

        val nativePluginInfo = NativePluginManager.getNativePluginInfo(nativePluginId)
        if (nativePluginInfo == null) {
            Log.e(TAG,"${nativePluginId} nativePlugin is null")
            return makeReturnJson("fail: cannot find pluginInfo ${nativePluginId} ")
        }

        Log.i(TAG,"invoke ${nativePluginId}!")

        // 首先尝试通过注解的方式匹配
        val jsApiMethod = nativePluginInfo.jsApisAnnotation[methodName]
        if (null != jsApiMethod) {
            try {
                // The result may be null; values allows null, and toString on a null Kotlin value
                // gives "null" rather than throwing.
                val jsapiResult = jsApiMethod.invoke(nativePluginInfo.plugin, jsapiArgs)
                Log.i(TAG, jsapiResult.toString())
                val values = HashMap<String, Any?>()
                values.put("data", jsapiResult)
                return makeReturnJson(
                    "ok",
                    values
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e(TAG, ex.toString())
                Log.e(TAG, android.util.Log.getStackTraceString(ex))
            }
            // Reached only after an exception; the reply does not name the plugin or the method.
            return makeReturnJson("fail: invoke err")
        }

        // 没有的话，尝试通过 继承 jsApis 的方式来匹配
        val nativePluginJsApi = nativePluginInfo.jsApis[methodName]
        if (null == nativePluginJsApi) {
            // For example, methodName "foo" yields "fail:foo fail:not supported".
            return makeReturnJson("fail:${methodName}"
                    + " fail:not supported")
        }

        // An asynchronous-only entry cannot return a value here, so it falls to the "cannot invoke
        // sync" reply.
        if (nativePluginJsApi is NativePluginSyncJsApi) {
            try {
                val jsapiResult = nativePluginJsApi.invoke(jsapiArgs)
                Log.i(TAG, jsapiResult.toString())
                val values = HashMap<String, Any?>()
                values.put("data", jsapiResult)
                return makeReturnJson(
                    "ok",
                    values
                )
            } catch (ex: Exception) {
                Log.e(TAG, ex.toString())
                Log.e(TAG, android.util.Log.getStackTraceString(ex))
            }
            return makeReturnJson("fail: invoke err")
        } else {
            return makeReturnJson("fail: ${nativePluginId}.${methodName} cannot invoke sync")
        }
    }
}
