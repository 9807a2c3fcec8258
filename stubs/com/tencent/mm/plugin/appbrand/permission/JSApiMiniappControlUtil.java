// Stand-in for the host runtime's permission table: gives each jsapi name its offset in the
// permission bytes, the next free one for a new name and the same one for a name seen again.
package com.tencent.mm.plugin.appbrand.permission;

import java.util.HashMap;
import java.util.Map;

public class JSApiMiniappControlUtil {
    private static final Map<String, Integer> OFFSETS = new HashMap<>();

    public static synchronized int getMiniappPermissionBytesOffset(String name) {
        return OFFSETS.computeIfAbsent(name, n -> OFFSETS.size());
    }
}
