/*
 * Plain stand-in for the Getui push SDK (a push service, not rebuilt here): initialising it
 * connects nowhere, so no push arrives but the ones a caller broadcasts itself.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();
    boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }
}
