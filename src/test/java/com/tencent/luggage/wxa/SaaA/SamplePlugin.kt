/*
 * Supplies a test plugin with two annotated methods, found by reflection, and two handed-in
 * jsapis. Between them they cover both registration paths in async and sync form.
 */
package com.tencent.luggage.wxa.SaaA

import com.tencent.luggage.wxa.SaaA.plugin.NativePluginAsyncJsApi
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginJsApi
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginMethod
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginSyncJsApi

import org.json.JSONObject

/** The app's part: a small native plugin with annotated methods and the jsapis it hands in. */
class SamplePlugin {
    @NativePluginMethod
    fun greet(args: JSONObject?, callback: (Any) -> Unit) = callback("hello " + args!!.getString("name"))

    @NativePluginMethod
    fun greetSync(args: JSONObject?): Any = "hello " + args!!.getString("name")

    companion object {
        // Shared by add and addSync: a=2 and b=3 give 5. A missing args or key throws.
        private fun sum(args: JSONObject?) = args!!.getInt("a") + args.getInt("b")

        val jsApis: Map<String, NativePluginJsApi> = mapOf(
            "add" to object : NativePluginAsyncJsApi {
                override fun invoke(args: JSONObject?, callback: (Any) -> Unit) = callback(sum(args))
            },
            "addSync" to object : NativePluginSyncJsApi {
                override fun invoke(args: JSONObject?): Any? = sum(args)
            }
        )
    }
}
