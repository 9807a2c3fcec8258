// Stand-in for a support library's file provider (obfuscated name kept), which the registries here do
// not serve: gives a content URI under the provider's authority whose path names the file.
package d.g.d;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class b {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
