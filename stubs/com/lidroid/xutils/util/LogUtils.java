/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: logging.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String message, Throwable error) {
        Log.e("xUtils", String.valueOf(message), error);
    }
}
