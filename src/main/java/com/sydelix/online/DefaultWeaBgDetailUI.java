/*
 * Reads the weather background colour scheme from preferences, mapping the stored -1 default to
 * scheme 3.
 */
package com.sydelix.online;

import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

/**
 * The solid-colour weather background: which of the eight colour schemes is chosen. It is kept
 * under one key, which LuckyView writes and PromoLauncher reads (-1 while none was chosen).
 */
public class DefaultWeaBgDetailUI {
    public static final String PREF_KEY = "weather.bg.color";
    public static final String BG_INDEX_KEY = PREF_KEY;

    /** The chosen colour scheme, 1 to 8; scheme 3 until one is chosen. */
    public static int getColorIndex(Context context) {
        int index = PrefsUtil.getInt(context, BG_INDEX_KEY, -1);
        // Any other stored value comes back unchanged, with no check that it lies within 1 to 8.
        return index == -1 ? 3 : index;
    }
}
