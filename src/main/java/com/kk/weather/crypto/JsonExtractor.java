/*
 * Reads typed values out of org.json objects with a fallback default, optionally walking a chain
 * of nested objects named by tags first. Each opt method returns the default when the object or
 * name is null, when any object along the tag path is absent, or when the final key is missing.
 * The extract overloads forward to these with no tags, and the one called is picked by the
 * default's type.
 */
package com.kk.weather.crypto;

import org.json.JSONObject;

/**
 * JSONObject取值工具
 */
public class JsonExtractor {

    /**
     * JSONObject获取长整数
     */
    public static  long optLong(JSONObject obj, String name, long defaultValue, String... tags) {
        if (obj == null || name == null) {
            return defaultValue;
        }
        // With no tags, or with an explicit null varargs array, name is read straight from obj.
        if ((tags == null || tags.length == 0) && obj != null) {
            defaultValue = obj.optLong(name, defaultValue);
        } else {
            JSONObject tmp = obj;
            // Each tag steps one object deeper, so the tag wind reads obj.wind.name. A level that
            // is missing or is not an object makes tmp null, which stops the walk and keeps the
            // default.
            for (String tag : tags) {
                if (tmp == null) {
                    break;
                }
                tmp = tmp.optJSONObject(tag);
            }
            if (tmp != null) {
                defaultValue = tmp.optLong(name, defaultValue);
            }
        }
        return defaultValue;
    }
    /**
     * JSONObject获取String
     */
    public static String optString(JSONObject obj, String name, String defaultValue, String... tags) {
        if (obj == null || name == null) return defaultValue;
        if ((tags == null || tags.length == 0) && obj != null) {
            defaultValue = obj.optString(name, defaultValue);
        } else {
            JSONObject tmp = obj;
            for (String tag : tags) {
                if (tmp == null) break;
                tmp = tmp.optJSONObject(tag);
            }
            if (tmp != null) defaultValue = tmp.optString(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * JSONObject获取浮点数
     */
    public static  double optDouble(JSONObject obj, String name, double defaultValue, String... tags) {
        if (obj == null || name == null) return defaultValue;
        if ((tags == null || tags.length == 0) && obj != null) {
            defaultValue = obj.optDouble(name, defaultValue);
        } else {
            JSONObject tmp = obj;
            for (String tag : tags) {
                if (tmp == null) break;
                tmp = tmp.optJSONObject(tag);
            }
            if (tmp != null) defaultValue = tmp.optDouble(name, defaultValue);
        }
        return defaultValue;
    }

    public static String extract(JSONObject obj, String name, String defaultValue) {
        return optString(obj, name, defaultValue);
    }

    public static double extract(JSONObject obj, String name, double defaultValue) {
        return optDouble(obj, name, defaultValue);
    }

    /**
     * An int literal default such as 0 resolves to this long overload, because long is the more
     * specific widening target than double.
     */
    public static long extract(JSONObject obj, String name, long defaultValue) {
        return optLong(obj, name, defaultValue);
    }
}
