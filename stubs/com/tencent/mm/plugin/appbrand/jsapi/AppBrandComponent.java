// Stand-in for the host runtime's component, the mini program a jsapi runs for: its Android context,
// its file system under a root folder, and the callback that hands a result back to the runtime.
package com.tencent.mm.plugin.appbrand.jsapi;

import android.content.Context;

import java.io.File;
import java.util.function.BiConsumer;

public class AppBrandComponent {
    private final Context context;
    private final FileSystem fileSystem;
    private final BiConsumer<Integer, String> runtime;

    public AppBrandComponent(Context context, File root, BiConsumer<Integer, String> runtime) {
        this.context = context;
        this.fileSystem = new FileSystem(root);
        this.runtime = runtime;
    }

    public Context getContext() {
        return context;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }

    public void callback(int callbackId, String result) {
        runtime.accept(callbackId, result);
    }

    public static class FileSystem {
        private final File root;

        FileSystem(File root) {
            this.root = root;
        }

        /** Maps a mini program's path to the file under the root folder. */
        public File getAbsoluteFile(String path) {
            return new File(root, path);
        }
    }
}
