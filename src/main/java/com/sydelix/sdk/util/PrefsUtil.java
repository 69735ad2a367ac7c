/*
 * Typed get and put helpers over one SharedPreferences file named App.PREF_NAME, so every key from
 * the app's processes lands in the same store. Each call looks the store up again and each put
 * commits at once, so a value written here is on disk when the call returns.
 */
package com.sydelix.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydelix.launcherclock.App;

/**
 * The app's one preference store, shared by its processes (main, :widget, :themelist).
 */
public class PrefsUtil {

    @SuppressWarnings("deprecation")
    public static SharedPreferences getPreferences(Context context) {
        // MODE_MULTI_PROCESS makes a repeated lookup check the file on disk, so a value one
        // process wrote becomes visible to another; that is why every helper fetches the store
        // anew.
        return context.getSharedPreferences(App.PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread, and its success result is dropped.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }
}
