/*
 * Maps the forecast API's icon names to WeatherCondition values through a static table that is
 * filled once when the class loads. Day and night variants share a condition, and partly cloudy
 * counts as CLOUDY.
 */
package com.kk.weather.forecast;

import com.kk.weather.bean.WeatherCondition;

import java.util.HashMap;

public class IconMapper {
    public final static HashMap<String, WeatherCondition> iconMap = new HashMap<String, WeatherCondition>();;
    static {
        iconMap.put("clear-day", WeatherCondition.SUNNY);
        iconMap.put("clear-night", WeatherCondition.SUNNY);
        iconMap.put("rain", WeatherCondition.SHOWERS);
        iconMap.put("snow", WeatherCondition.SNOW);
        iconMap.put("sleet", WeatherCondition.SLEET);
        iconMap.put("wind", WeatherCondition.WINDY);
        iconMap.put("fog", WeatherCondition.FOGGY);
        iconMap.put("cloudy", WeatherCondition.CLOUDY);
        iconMap.put("partly-cloudy-day", WeatherCondition.CLOUDY);
        iconMap.put("partly-cloudy-night", WeatherCondition.CLOUDY);
        iconMap.put("hail", WeatherCondition.HAIL);
        iconMap.put("thunderstorm", WeatherCondition.THUNDERSTORMS);
        iconMap.put("tornado", WeatherCondition.TORNADO);
    }
    
    /**
     * Any icon not in the table, including null, yields NOT_AVAILABLE instead of null, so callers
     * can use the result directly.
     */
    public static WeatherCondition conditionForIcon(String icon){
        WeatherCondition weather = iconMap.get(icon);
        return weather == null ? WeatherCondition.NOT_AVAILABLE : weather;
    }
}
