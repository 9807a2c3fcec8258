/*
 * Tests both plugin-calling jsapis against the sample plugin. Success paths cover an annotated
 * method and a handed-in jsapi. Failures follow the order the checks are met: missing id, missing
 * method name, unknown plugin, unknown method, a method of the other mode, then a method that
 * throws. Async results come back through the component callback, sync ones as the return value.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import com.tencent.luggage.wxa.SaaA.SamplePlugin
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginManager
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent

import java.io.File

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SaaAJsApiInvokeNativePluginMethodTest {
    private val results = ArrayList<String>()
    private val component = AppBrandComponent(RuntimeEnvironment.getApplication(), File(".")) { _, result -> results += result }

    /**
     * Registering before each test is harmless, because a repeated id only replaces the entry in
     * the shared manager.
     */
    @Before
    fun registerPlugin() = NativePluginManager.registerNativePlugin("sample", SamplePlugin(), SamplePlugin.jsApis)

    private fun call(data: String): String {
        SaaAJsApiInvokeNativePluginMethod().invoke(component, JSONObject(data), 1)
        return results.last()
    }

    private fun callSync(data: String) = SaaAJsApiInvokeNativePluginMethodSync().invoke(component, JSONObject(data))

    /**
     * Failures carry only errMsg, so the expected text is built by the same JSONObject
     * serialization.
     */
    private fun fail(errMsg: String) = JSONObject().put("errMsg", errMsg).toString()

    @Test
    fun asyncAnswersFromAnnotatedMethodAndInheritedJsApi() {
        // The comparison is on exact text, so it depends on the key order in the serialized
        // result.
        assertEquals("""{"data":"hello a","errMsg":"ok"}""", call("""{"nativePluginId":"sample","methodName":"greet","args":{"name":"a"}}"""))
        assertEquals("""{"data":5,"errMsg":"ok"}""", call("""{"nativePluginId":"sample","methodName":"add","args":{"a":2,"b":3}}"""))
    }

    @Test
    fun syncReturnsFromAnnotatedMethodAndInheritedJsApi() {
        assertEquals("""{"data":"hello a","errMsg":"ok"}""", callSync("""{"nativePluginId":"sample","methodName":"greetSync","args":{"name":"a"}}"""))
        assertEquals("""{"data":5,"errMsg":"ok"}""", callSync("""{"nativePluginId":"sample","methodName":"addSync","args":{"a":2,"b":3}}"""))
    }

    @Test
    fun asyncFailures() {
        assertEquals(fail("fail:nativePluginId is null"), call("""{"methodName":"greet"}"""))
        assertEquals(fail("fail:sample methodName is null"), call("""{"nativePluginId":"sample"}"""))
        assertEquals(fail("fail: cannot find pluginInfo none "), call("""{"nativePluginId":"none","methodName":"greet"}"""))
        // fly is neither annotated nor handed in, so it fails as not supported before any mode
        // check.
        assertEquals(fail("fail:fly fail:not supported"), call("""{"nativePluginId":"sample","methodName":"fly"}"""))
        // addSync exists only as a sync jsapi, so the async jsapi refuses it by name instead of
        // calling it.
        assertEquals(fail("fail: sample.addSync cannot invoke async"), call("""{"nativePluginId":"sample","methodName":"addSync"}"""))
        // Without args the sample's non-null assertion throws. The async side reports this as the
        // method name plus invoke fail, the sync side as a generic invoke err.
        assertEquals(fail("fail:greet invoke fail"), call("""{"nativePluginId":"sample","methodName":"greet"}"""))
        assertEquals(fail("fail:add invoke fail"), call("""{"nativePluginId":"sample","methodName":"add"}"""))
    }

    @Test
    fun syncFailures() {
        assertEquals(fail("fail:nativePluginId is null"), callSync("""{"methodName":"greetSync"}"""))
        assertEquals(fail("fail:sample methodName is null"), callSync("""{"nativePluginId":"sample"}"""))
        assertEquals(fail("fail: cannot find pluginInfo none "), callSync("""{"nativePluginId":"none","methodName":"greetSync"}"""))
        assertEquals(fail("fail:fly fail:not supported"), callSync("""{"nativePluginId":"sample","methodName":"fly"}"""))
        assertEquals(fail("fail: sample.add cannot invoke sync"), callSync("""{"nativePluginId":"sample","methodName":"add"}"""))
        assertEquals(fail("fail: invoke err"), callSync("""{"nativePluginId":"sample","methodName":"greetSync"}"""))
        assertEquals(fail("fail: invoke err"), callSync("""{"nativePluginId":"sample","methodName":"addSync"}"""))
    }
}
