/*
 * Describes one setting: its title, the allowed values and their display texts (matched by index),
 * the current value, and the preference key it is saved under. setValue changes the value and
 * writes it at once through saveValue. getCurrentValueText maps the current value back to its text
 * through equals, which compares string forms.
 */
package com.sydelix.weather.activities;

import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingItem {
    /** 标题文字 */
    public String title;

    /** true为开关，false为选项 ，默认false */
    public boolean switchable = false;

    /** 值对应显示的文字 列表 */
    public List valueTexts;

    /** 值列表 */
    public List values;

    /** ID */
    public int id;

    /** 当前值 */
    public Object value;

    /**
     * saveValue writes to this key, but the constructor does not read from it, so callers pass the
     * stored value in as defaultValue.
     */
    public String prefKey;

    private transient Context context;

    public SettingItem(Context context, int id, int titleResId, String prefKey, Object defaultValue) {
        this.context = context;
        this.id = id;
        this.title = context.getString(titleResId);
        this.valueTexts = new ArrayList<String>();
        this.values = new ArrayList<Object>();
        this.value = defaultValue;
        this.prefKey = prefKey;
    }

    /**
     * Texts are appended in order and must line up with addValues, so that index i in both lists
     * describes the same choice.
     */
    public SettingItem addValueTexts(int... texts) {
        for (int resId : texts) {
            valueTexts.add(context.getString(resId));
        }
        return this;
    }

    public SettingItem addValues(Object... values) {
        for (Object o : values) {
            this.values.add(o);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (value == null) {
            equals = o == null;
        } else {
            // Comparing toString results lets Integer 3 equal another Integer 3 or the String "3";
            // a null value equals only null.
            equals = o != null && value.toString().equals(o.toString());
        }
        return equals;
    }

    public void setValue(Object value) {
        this.value = value;
        saveValue(context, this);
    }

    /***
     * 根据当前值，返回值对应的文字
     */
    public String getCurrentValueText() {
        int i = 0;
        for (Object value : values) {
            if (!equals(value)) {
                i++;
            } else {
                // Example: with values [0, 1], texts [A, B] and value 1, the loop stops at index 1
                // and returns B; a matching value that has no text at its index also ends in
                // "???".
                if (i < valueTexts.size()) { return (String) valueTexts.get(i); }
                break;
            }
        }
        return "???";
    }

    public static void saveValue(Context context, SettingItem item) {
        String key = item.prefKey;
        Object value = item.value;
        // Picks the PrefsUtil writer by runtime type; any other value, such as a String, is stored
        // through toString, and null is stored as a null string.
        if (value instanceof Float) {
            PrefsUtil.putFloat(context, key, (Float) value);
        } else if (value instanceof Long) {
            PrefsUtil.putLong(context, key, (Long) value);
        } else if (value instanceof Integer) {
            PrefsUtil.putInt(context, key, (Integer) value);
        } else if (value instanceof Boolean) {
            PrefsUtil.putBoolean(context, key, (Boolean) value);
        } else {
            PrefsUtil.putString(context, key, item.value == null ? null : item.value.toString());
        }
    }

    @Override
    public String toString() {
        return "ItemInfo [isTrun=" + switchable + ", prefKey=" + prefKey + ", id=" + id + ", title=" + title + ", valueTexts=" + valueTexts + ", values=" + values + ", value=" + value + "]";
    }
}
