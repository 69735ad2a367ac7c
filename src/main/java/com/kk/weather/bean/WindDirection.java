/*
 * Lists compass directions, each with a numeric code and a string resource for its label; Wind
 * writes the code into a parcel, and fromCode turns it back into a constant.
 */
package com.kk.weather.bean;

import com.kk.weather.ResourceIds;

public enum WindDirection {
    NONE(0, ResourceIds.wind_text_none), NORTH(1, ResourceIds.wind_text_north), EAST(2, ResourceIds.wind_text_east), SOUTH(
            3, ResourceIds.wind_text_south), WEST(4, ResourceIds.wind_text_west), SOUTH_EAST(5,
            ResourceIds.wind_text_south_east), SOUTH_WEST(6, ResourceIds.wind_text_south_west), NORTH_EAST(7,
            ResourceIds.wind_text_north_east), NORTH_WEST(8, ResourceIds.wind_text_north_west);

    private int code;
    private int resId;

    private WindDirection(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    /**
     * Scans the nine constants in order; a code outside 0 to 8 yields NONE instead of null.
     */
    public static WindDirection fromCode(int code) {
        WindDirection wind = NONE;

        for (WindDirection e : WindDirection.values()) {
            if (e.getCode() == code) {
                wind = e;
                break;
            }
        }

        return wind;
    }

    public int getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }
}
