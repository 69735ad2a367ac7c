/*
 * Compares two dotted version strings part by part, as numbers.
 */
package com.sydelix.sdk.util;

public class VersionUtil {

    /** True when remote is a later dotted version than local ("1.10" is after "1.9"). */
    public static boolean isNewerVersion(String local, String remote) {
        if (remote == null) {
            return false;
        }
        if (local == null) {
            return true;
        }
        String[] l = local.trim().split("\\.");
        String[] r = remote.trim().split("\\.");
        // Missing parts count as 0, so 1.0 against 1 is equal and gives false; the first part that
        // differs decides.
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int a = i < l.length ? number(l[i]) : 0;
            int b = i < r.length ? number(r[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            // Non-digits are stripped, so 2b reads as 2; a part with no digits, or one too big for
            // int, reads as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
