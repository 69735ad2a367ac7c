/*
 * Maps a numeric weather code given as text to a WeatherCondition with one switch. Codes are
 * grouped by hundreds, and any code not listed falls to NOT_AVAILABLE. The method is stateless and
 * is called once for each parsed weather entry.
 */
package com.kk.weather.parser;

import com.kk.weather.bean.WeatherCondition;

/**
 * 天气代码映射为天气状况
 */
public class ConditionMapper {

    public static WeatherCondition toCondition(String id) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric ids, so
        // those never reach the switch. For example, an empty id from a missing field throws here.
        int code=Integer.parseInt(id);
        WeatherCondition condition=null;
        switch (code) {
            // All 2xx codes map to thunderstorm conditions, and only 212 and 221 get their own
            // variants. For example, 211 gives THUNDERSTORMS but 212 gives SEVERE_THUNDERSTORMS.
            case 200:
            case 201:
            case 202:
            case 230:
            case 231:
            case 232:
            case 210:
            case 211:
                condition = WeatherCondition.THUNDERSTORMS;
                break;
            case 212:
                condition = WeatherCondition.SEVERE_THUNDERSTORMS;
                break;
            case 221:
                condition = WeatherCondition.SCATTERED_THUNDERSTORMS;
                break;
            case 300:
            case 301:
            case 302:
            case 310:
            case 311:
            case 312:
            case 313:
            case 315:
                condition = WeatherCondition.DRIZZLE;
                break;
            case 314:
                condition = WeatherCondition.FREEZING_DRIZZLE;
                break;
            // The 5xx codes split into SHOWERS, HEAVY_SHOWERS, FREEZING_RAIN and
            // SCATTERED_SHOWERS, and unlisted ones such as 505 become NOT_AVAILABLE.
            case 500:
            case 501:
            case 520:
                condition = WeatherCondition.SHOWERS;
                break;
            case 502:
            case 503:
            case 504:
            case 521:
            case 522:
                condition = WeatherCondition.HEAVY_SHOWERS;
                break;
            case 511:
                condition = WeatherCondition.FREEZING_RAIN;
                break;
            case 531:
                condition = WeatherCondition.SCATTERED_SHOWERS;
                break;
            // The 6xx codes are snow and mixed precipitation.
            case 600:
            case 601:
            case 620:
                condition = WeatherCondition.SNOW;
                break;
            case 602:
            case 622:
                condition = WeatherCondition.HEAVY_SNOW;
                break;
            case 611:
                condition = WeatherCondition.SLEET;
                break;
            case 615:
            case 616:
                condition = WeatherCondition.MIXED_RAIN_SNOW;
                break;
            case 621:
                condition = WeatherCondition.SNOW_SHOWERS;
                break;
            // The 7xx codes cover visibility conditions, and both 701 and 741 give FOGGY.
            case 701:
            case 741:
                condition = WeatherCondition.FOGGY;
                break;
            case 711:
                condition = WeatherCondition.HAZE;
                break;
            case 721:
                condition = WeatherCondition.SMOKY;
                break;
            case 761:
                condition = WeatherCondition.DUST;
                break;
            case 800:
                condition = WeatherCondition.SUNNY;
                break;
            // Only 800 is SUNNY, 801 alone is MOSTLY_CLOUDY_DAY, and 802 through 804 all collapse
            // into CLOUDY.
            case 801:
                condition = WeatherCondition.MOSTLY_CLOUDY_DAY;
                break;
            case 802:
            case 803:
            case 804:
                condition = WeatherCondition.CLOUDY;
                break;
            // The 9xx codes are extreme events; 904 is not listed, so it maps to NOT_AVAILABLE.
            case 900:
                condition = WeatherCondition.TORNADO;
                break;
            case 901:
                condition = WeatherCondition.TROPICAL_STORM;
                break;
            case 902:
                condition = WeatherCondition.HURRICANE;
                break;
            case 903:
                condition = WeatherCondition.COLD;
                break;
            case 905:
                condition = WeatherCondition.WINDY;
                break;
            case 906:
                condition = WeatherCondition.HAIL;
                break;
            // Any numeric code not listed above lands here, so the method never returns null.
            default:
                condition = WeatherCondition.NOT_AVAILABLE;
        }
        return condition;
    }
}
