// Stand-in for a host helper (obfuscated name kept) that runs just before the installer starts:
// grants read access on the intent's data URI to each package that resolves the intent.
package com.tencent.luggage.wxa.bk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class b {
    public static void a(Context context, Intent intent) {
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, intent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
