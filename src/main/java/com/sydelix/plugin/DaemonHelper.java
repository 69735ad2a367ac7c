/*
 * startDaemon starts nothing. It only writes an info log under the IFBDaemon tag that names the
 * calling package.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.util.Log;

/**
 * Starts the native keep-alive daemon that IFBClient talks to. The daemon ships with the native
 * library, which here is a stand-in (stubs/jni) that needs no separate process.
 */
public class DaemonHelper {

    public static void startDaemon(Context context) {
        Log.i("IFBDaemon", "daemon of " + context.getPackageName() + " is part of the native library");
    }
}
