/*
 * Drives the SaaA jsapis from a JSON script under Robolectric. It registers the sample plugin and
 * builds a component rooted at the script's folder whose callback prints each result. It then runs
 * each entry by its api name, printing any return value and any activity started. It ends by
 * setting a dialog through BottomSheetDialogProperty and printing whether the host holds it.
 */
package com.tencent.luggage.wxa.SaaA

import android.app.Dialog

import app.xweb.BottomSheetDialogProperty
import app.xweb.BottomSheetHost

import com.tencent.luggage.wxa.SaaA.jsapi.SaaAJsApiInstallApp
import com.tencent.luggage.wxa.SaaA.jsapi.SaaAJsApiInvokeNativePluginMethod
import com.tencent.luggage.wxa.SaaA.jsapi.SaaAJsApiInvokeNativePluginMethodSync
import com.tencent.luggage.wxa.SaaA.plugin.NativePluginManager
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent

import java.io.File

import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does the host runtime's part: `mvn -B test -Dtest=RunCalls -Dcalls=<file>` calls each jsapi named in
 * the calls file, with the file's folder as the mini program's root, and prints what comes back.
 */
@RunWith(RobolectricTestRunner::class)
class RunCalls {
    @Test
    fun run() {
        // Without -Dcalls it reads the bundled calls.json. absoluteFile keeps parentFile non-null
        // even for a bare file name.
        val callsFile = File(System.getProperty("calls") ?: "src/test/resources/calls.json").absoluteFile
        val app = RuntimeEnvironment.getApplication()
        NativePluginManager.registerNativePlugin("sample", SamplePlugin(), SamplePlugin.jsApis)
        val component = AppBrandComponent(app, callsFile.parentFile) { id, result -> println("callback $id: $result") }
        val calls = JSONArray(callsFile.readText())
        for (i in 0 until calls.length()) {
            // Each entry needs an api string and a data object. getJSONObject and getString throw
            // JSONException when either is missing, which ends the whole run.
            val call = calls.getJSONObject(i)
            val data = call.getJSONObject("data")
            println("call $i: $call")
            // The loop index doubles as the callback id, so printed callbacks and returns line up
            // with call numbers.
            when (val api = call.getString("api")) {
                "installApp" -> SaaAJsApiInstallApp().invoke(component, data, i)
                "invokeNativePluginMethod" -> SaaAJsApiInvokeNativePluginMethod().invoke(component, data, i)
                "invokeNativePluginMethodSync" -> println("return $i: " + SaaAJsApiInvokeNativePluginMethodSync().invoke(component, data))
                else -> println("unknown api $api")
            }
            // nextStartedActivity takes one intent off the queue per call, so each intent is
            // printed under the call that started it.
            shadowOf(app).nextStartedActivity?.let { println("started $i: $it, data ${it.data}") }
        }
        val host = BottomSheetHost()
        val dialog = Dialog(app)
        BottomSheetDialogProperty(host).set(dialog)
        println("BottomSheetHost holds the dialog set through BottomSheetDialogProperty: ${host.mBottomSheetDialog === dialog}")
    }
}
