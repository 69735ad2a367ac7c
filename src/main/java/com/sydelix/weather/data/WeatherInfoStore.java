/*
 * Persists WeatherInfo objects in one shared-preferences file, one entry per city key, each
 * Java-serialized and stored as Base64 text. saveWeatherInfo and loadWeatherInfo work as a pair. A
 * failure on either side is printed and swallowed, never thrown.
 */
package com.sydelix.weather.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.kk.weather.bean.WeatherInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The last WeatherInfo of each city, kept under the city's postId. */
@SuppressWarnings("deprecation")
public class WeatherInfoStore {
    static final String PREF_NAME = "weather_info";

    private static SharedPreferences prefs(Context context) {
        // MODE_MULTI_PROCESS is deprecated (hence the suppression); it makes another process
        // re-read the file instead of keeping a stale copy.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static void putPref(Context context, String key, String value) {
        // commit() finishes the write before it returns.
        prefs(context).edit().putString(key, value).commit();
    }

    public static void clearWeatherPrefs(Context context) {
        prefs(context).edit().clear().commit();
    }

    public static void saveWeatherInfo(Context context, WeatherInfo info, String postId) {
        // A null info is ignored, so the city's previous entry stays.
        if (info == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(info);
            // Closing flushes the object stream, so the byte array is complete before it is
            // encoded.
            out.close();
            // NO_WRAP keeps the Base64 text on one line; loadWeatherInfo decodes with the same
            // flag.
            putPref(context, postId, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Null when nothing is kept for the city or it can't be read. */
    public static WeatherInfo loadWeatherInfo(Context context, String postId) {
        String value = prefs(context).getString(postId, null);
        // Covers both a missing key and an empty value.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            try {
                // A stored form that no longer matches the class fails here and comes back as
                // null.
                return (WeatherInfo) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
