/*
 * Maps numeric air-quality codes 0 to 6 onto enum constants, each carrying a string resource for
 * its label; fromCode turns a stored code back into a constant, and getResId gives the label to
 * show.
 */
package com.kk.weather.bean;

import com.kk.weather.ResourceIds;

public enum AqiLevel {
    NONE(0, ResourceIds.aqi_text_00, ResourceIds.aqi_desc_text_00),
    GOOD(1, ResourceIds.aqi_text_01, ResourceIds.aqi_desc_text_01),
    MODERATE(2, ResourceIds.aqi_text_02, ResourceIds.aqi_desc_text_02),
    UNHEALTHY_FOR_SENSITIVE_GROUPS(3, ResourceIds.aqi_text_03, ResourceIds.aqi_desc_text_03),
    UNHEALTHY(4, ResourceIds.aqi_text_04, ResourceIds.aqi_desc_text_04),
    VERY_UNHEALTHY(5, ResourceIds.aqi_text_05, ResourceIds.aqi_desc_text_05),
    HAZARDOUS(6, ResourceIds.aqi_text_06, ResourceIds.aqi_desc_text_06);

    private int code;
    private int resId;
    private int descId;

    private AqiLevel(int code, int resId, int descId) {
        this.code = code;
        this.resId = resId;
        this.descId = descId;
    }

    /**
     * Scans the constants in declaration order for a matching code; an unknown code such as 7 or
     * -1 gives NONE rather than null.
     */
    public static AqiLevel fromCode(int code) {
        AqiLevel level = NONE;

        for (AqiLevel l : AqiLevel.values()) {
            if (l.getCode() == code) {
                level = l;
                break;
            }
        }

        return level;
    }

    public int getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }
}
