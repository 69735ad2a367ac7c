/*
 * Maps the integer condition codes of a weather feed to enum constants, each carrying the int id
 * of its display text. fromCode finds a constant by its code and fromIndex by its place in
 * declaration order. The two numberings differ, and both lookups fall back to NOT_AVAILABLE when
 * nothing matches.
 */
package com.kk.weather.bean;

import com.kk.weather.ResourceIds;

/**
 * Weather conditions keyed by the Yahoo condition codes (0-47), each with its display text.
 * NOT_AVAILABLE has a negative code.
 */
public enum WeatherCondition {
    /**
     * Declared first, so it is position 0 for fromIndex as well as the fallback of both lookups;
     * fromCode(-1) also returns it.
     */
    NOT_AVAILABLE(-1, ResourceIds.weather_text_1000),
    TORNADO(0, ResourceIds.weather_text_000),
    TROPICAL_STORM(1, ResourceIds.weather_text_001),
    HURRICANE(2, ResourceIds.weather_text_002),
    SEVERE_THUNDERSTORMS(3, ResourceIds.weather_text_003),
    THUNDERSTORMS(4, ResourceIds.weather_text_004),
    MIXED_RAIN_SNOW(5, ResourceIds.weather_text_005),
    MIXED_RAIN_SLEET(6, ResourceIds.weather_text_006),
    MIXED_SNOW_SLEET(7, ResourceIds.weather_text_007),
    FREEZING_DRIZZLE(8, ResourceIds.weather_text_008),
    DRIZZLE(9, ResourceIds.weather_text_009),
    FREEZING_RAIN(10, ResourceIds.weather_text_010),
    SHOWERS(11, ResourceIds.weather_text_011),
    HEAVY_SHOWERS(12, ResourceIds.weather_text_012),
    SNOW_FLURRIES(13, ResourceIds.weather_text_013),
    LIGHT_SNOW_SHOWERS(14, ResourceIds.weather_text_014),
    BLOWING_SNOW(15, ResourceIds.weather_text_015),
    SNOW(16, ResourceIds.weather_text_016),
    HAIL(17, ResourceIds.weather_text_017),
    SLEET(18, ResourceIds.weather_text_018),
    DUST(19, ResourceIds.weather_text_019),
    FOGGY(20, ResourceIds.weather_text_020),
    HAZE(21, ResourceIds.weather_text_021),
    SMOKY(22, ResourceIds.weather_text_022),
    BLUSTERY(23, ResourceIds.weather_text_023),
    WINDY(24, ResourceIds.weather_text_024),
    COLD(25, ResourceIds.weather_text_025),
    CLOUDY(26, ResourceIds.weather_text_026),
    MOSTLY_CLOUDY_NIGHT(27, ResourceIds.weather_text_027),
    MOSTLY_CLOUDY_DAY(28, ResourceIds.weather_text_028),
    PARTLY_CLOUDY_NIGHT(29, ResourceIds.weather_text_029),
    PARTLY_CLOUDY_DAY(30, ResourceIds.weather_text_030),
    CLEAR_NIGHT(31, ResourceIds.weather_text_031),
    SUNNY(32, ResourceIds.weather_text_032),
    FAIR_NIGHT(33, ResourceIds.weather_text_033),
    FAIR_DAY(34, ResourceIds.weather_text_034),
    MIXED_RAIN_HAIL(35, ResourceIds.weather_text_035),
    HOT(36, ResourceIds.weather_text_036),
    ISOLATED_THUNDERSTORMS(37, ResourceIds.weather_text_037),
    SCATTERED_THUNDERSTORMS(38, ResourceIds.weather_text_038),
    SCATTERED_STORMS(39, ResourceIds.weather_text_039),
    SCATTERED_SHOWERS(40, ResourceIds.weather_text_040),
    HEAVY_SNOW(41, ResourceIds.weather_text_041),
    SCATTERED_SNOW_SHOWERS(42, ResourceIds.weather_text_042),
    /**
     * No constant has code 43, so fromCode(43) gives NOT_AVAILABLE. Before this line a constant's
     * position is its code + 1 (TORNADO sits at 1); from here on position and code agree.
     */
    PARTLY_CLOUDY(44, ResourceIds.weather_text_044),
    THUNDERSHOWERS(45, ResourceIds.weather_text_045),
    SNOW_SHOWERS(46, ResourceIds.weather_text_046),
    ISOLATED_THUNDERSHOWERS(47, ResourceIds.weather_text_047);

    private final int code;
    private final int resId;

    WeatherCondition(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public int getCode() {
        return code;
    }

    /** The string resource of the condition's text. */
    public int getResId() {
        return resId;
    }

    /** The condition with this Yahoo code; NOT_AVAILABLE for any other code. */
    public static WeatherCondition fromCode(int code) {
        // A linear scan over the declared constants; values() builds a new array on every call.
        for (WeatherCondition condition : values()) {
            if (condition.code == code) {
                return condition;
            }
        }
        return NOT_AVAILABLE;
    }

    /** The condition at this position of the list; NOT_AVAILABLE outside it. */
    public static WeatherCondition fromIndex(int index) {
        WeatherCondition[] values = values();
        // Positions, not codes: fromIndex(1) is TORNADO while fromCode(1) is TROPICAL_STORM.
        // Negative or too-large indexes give NOT_AVAILABLE.
        return index >= 0 && index < values.length ? values[index] : NOT_AVAILABLE;
    }
}
