/*
 * Plain stand-in for the Testin crash-report SDK (a crash service, not rebuilt here): it takes
 * the app key and reports nothing.
 */
package com.testin.agent;

import android.content.Context;

public class TestinAgent {
    static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }
}
