/*
 * The first-start time lives in the shared preference store under FIRST_USE_KEY; the first
 * getLevel call writes it and every later call reads it.
 */
package com.sydelix.sdk;

import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

/** How long the app has been in use: whole days since its first start. */
public class UsageTracker {
    static final String FIRST_USE_KEY = "ac.first_use";
    static final long DAY = 24L * 60 * 60 * 1000;

    public static long getLevel(Context context) {
        long now = System.currentTimeMillis();
        long first = PrefsUtil.getLong(context, FIRST_USE_KEY, 0L);
        // A stored 0 means no start is recorded yet, so the first call records now and reports day
        // 0.
        if (first == 0L) {
            PrefsUtil.putLong(context, FIRST_USE_KEY, now);
            return 0;
        }
        // Integer division rounds down: 36 hours after the first start gives 1.
        return (now - first) / DAY;
    }
}
