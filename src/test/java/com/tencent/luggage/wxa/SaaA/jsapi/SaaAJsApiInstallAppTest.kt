/*
 * Tests the install jsapi against APK fixtures under src/test/resources. An APK of the host's own
 * package starts a view intent through a content URI. Each bad input yields its own fail message
 * and starts nothing. Each result arrives through the component callback, and only the last one is
 * parsed.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import android.content.Intent

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent

import java.io.File

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaaAJsApiInstallAppTest {
    /**
     * absoluteFile matters here because the expected content URI embeds the root's absolute path.
     */
    private val root = File("src/test/resources").absoluteFile
    private val app = RuntimeEnvironment.getApplication()
    private val results = ArrayList<String>()
    private val component = AppBrandComponent(app, root) { _, result -> results += result }

    private fun install(filePath: String): String {
        SaaAJsApiInstallApp().invoke(component, JSONObject().put("filePath", filePath), 1)
        return JSONObject(results.last()).getString("errMsg")
    }

    @Test
    fun startsTheInstallerForTheHostsOwnPackage() {
        assertEquals("ok", install("own.apk"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content://com.tencent.luggage.wxa.SaaA.external.fileprovider/root$root/own.apk", intent.data.toString())
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    @Test
    fun failsWithTheReason() {
        assertEquals("fail:filePath invalid", install(""))
        assertEquals("fail:file is not exist", install("missing.apk"))
        // calls.json exists but is no APK, so the file check passes and reading the package info
        // fails.
        assertEquals("fail:unable to get apk info", install("calls.json"))
        assertEquals("fail:package name is not identical", install("other.apk"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
