// Stand-in for the host's string helpers.
package com.tencent.mm.sdk.platformtools;

public class Util {
    public static boolean isNullOrNil(String s) {
        return s == null || s.isEmpty();
    }
}
