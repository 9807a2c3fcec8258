/*
 * Handles the installApp call from a mini-program by opening the system package installer on an
 * APK in the mini-program's file system. invoke checks the request and then the archive, and
 * installApp builds and launches the install intent. Every outcome is reported once through
 * component.callback with the caller's callbackId. Only an archive whose declared package name
 * equals the host app's own package gets past the checks.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApi
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.plugin.appbrand.permission.JSApiMiniappControlUtil
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.sdk.platformtools.Util

import java.io.File

import org.json.JSONObject

class SaaAJsApiInstallApp : AppBrandAsyncJsApi<AppBrandComponent>() {
    private companion object {
        const val NAME = "installApp"
        private const val TAG = "SaaA.SaaAJsApiInstallApp"
        /**
         * Computed from NAME when the companion object is initialized, not written as a literal.
         */
        val CTRL_INDEX = JSApiMiniappControlUtil.getMiniappPermissionBytesOffset(NAME)
    }

    private fun installApp(filePath: String, component: AppBrandComponent, callbackId: Int) {
        val context = component.context
        val file = File(filePath)
        val contentUri: Uri
        // Below API 24 a plain file URI is used; from API 24 on, handing file URIs to another app
        // raises FileUriExposedException, so a content URI is built through FileProvider under the
        // authority packageName + ".external.fileprovider".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            contentUri = Uri.fromFile(file)
        } else {
            contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".external.fileprovider",
                file
            )
        }

        val installIntent = Intent(Intent.ACTION_VIEW)
        installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This assignment replaces all existing flags, so it must come before addFlags, or
            // FLAG_ACTIVITY_NEW_TASK would be wiped out.
            installIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // Needed because the component's context may not be an Activity, and starting an activity
        // from a non-Activity context requires a new task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            com.tencent.luggage.wxa.bk.b.a(context, installIntent)
            context.startActivity(installIntent)
            // "ok" means the installer screen was started, not that the installation finished.
            component.callback(callbackId, makeReturnJson("ok"))
        } catch (ex: Exception) {
            Log.printErrStackTrace(TAG, ex, "install app failed! %s", installIntent)
            component.callback(callbackId, makeReturnJson("fail"))
        }
    }

    override fun invoke(service: AppBrandComponent, data: JSONObject, callbackId: Int) {
        // A missing key falls back to "", which isNullOrNil rejects just like an explicit empty
        // value.
        val filePath = data.optString("filePath", "")
        if (Util.isNullOrNil(filePath)) {
            service.callback(callbackId, this.makeReturnJson("fail:filePath invalid"))
            return
        }

        val fs = service.getFileSystem()!!
        val absPath = fs.getAbsoluteFile(filePath)
        // A path that cannot be resolved and a file that does not exist both end in "fail:file is
        // not exist".
        if (absPath != null && absPath.exists()) {
            val context: Context = service.context
            val pi: PackageInfo? = context.packageManager
                .getPackageArchiveInfo(absPath.absolutePath, 0)
            // A null result means the file could not be parsed as an APK.
            if (pi == null) {
                service.callback(callbackId, this.makeReturnJson("fail:unable to get apk info"))
                return
            }

            // Only another build of the running app may be installed; for example, an APK
            // declaring any other package fails here.
            if (pi.applicationInfo.packageName != context.packageName) {
                service.callback(callbackId, this.makeReturnJson("fail:package name is not identical"))
                return
            }

            this.installApp(absPath.absolutePath, service, callbackId)
        } else {
            Log.e(TAG, "file is null, return")
            service.callback(callbackId, this.makeReturnJson("fail:file is not exist"))
        }
    }
}
