/*
 * Converts the forecast JSON's "currently" object and its "hourly" and "daily" data arrays into
 * weather beans. Each field is read by key with a default of the matching type, the icon name is
 * mapped through IconMapper, humidity is scaled from a fraction to a percentage and wind speed is
 * converted to km/h. The list parsers add one bean per array element even when that element fails
 * partway, so each list is as long as its input array.
 */
package com.kk.weather.forecast;

import com.kk.weather.bean.BaseWeather;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.bean.WeatherCondition;
import com.kk.weather.bean.WeatherInfo;
import com.kk.weather.crypto.JsonExtractor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForecastJsonParser {
    
    /**
     * Fills an existing WeatherInfo instead of returning one, and a null json or info does
     * nothing. One try wraps all the fields, so a failure keeps the fields set before it and
     * leaves the rest as they were.
     */
    public static void parseCurrently(JSONObject json, WeatherInfo info){
        if (info != null && json != null) {
            WeatherCondition weather = null;
            try {
                String ccd = JsonExtractor.extract(json, "icon", "");
                weather = IconMapper.conditionForIcon(ccd);
                info.setWeather(weather);

                // temperature
                info.setTemperature((float) JsonExtractor.extract(json, "temperature", 0d));
                // humidity
                float humidity = (float) JsonExtractor.extract(json, "humidity", 0d);
                // A humidity of 0.65 becomes 65.
                info.setHumidity(humidity * 100);
                // wind: units=si gives m/s, stored as km/h (6 m/s is 21.6 km/h), here and below
                // windDirection
                info.getWind().updateDirection((float) JsonExtractor.extract(json, "windBearing", 0d));
                info.getWind().setSpeed((float) (JsonExtractor.extract(json, "windSpeed", 0d) * 3.6));
                // visibility
                info.setVisibility((float) JsonExtractor.extract(json, "visibility", 0d));
                // pressure
                info.setPressure((float) JsonExtractor.extract(json, "pressure", 0d));
                // date
                long date = JsonExtractor.extract(json, "time", 0l);
                // Multiplied by 1000 to give milliseconds, matching date's millisecond default;
                // 1500 becomes 1500000.
                info.setDate(date * 1000l);

            } catch (Exception e) { e.printStackTrace(); }
        }
    }
    
    /**
     * json must not be null, because its length is read directly. An element that fails still adds
     * its bean, which keeps the defaults for unread fields, such as the NOT_AVAILABLE condition
     * and a date equal to the creation time.
     */
    public static List parseHourly(JSONArray json) {
        List hourList = new ArrayList();
        for (int index = 0; index < json.length(); index++) {
            BaseWeather hour = new BaseWeather();
            try {
                JSONObject hJSON = json.getJSONObject(index);
                WeatherCondition weather = null;
                // weather
                String ccd = JsonExtractor.extract(hJSON, "icon", "");
                weather = IconMapper.conditionForIcon(ccd);
                hour.setWeather(weather);

                // temperature
                hour.setTemperature((float) JsonExtractor.extract(hJSON, "temperature", 0d));
                // humidity
                float humidity = (float) JsonExtractor.extract(hJSON, "humidity", 0d);
                hour.setHumidity(humidity * 100);
                // wind
                // windDirection
                hour.getWind().updateDirection((float) JsonExtractor.extract(hJSON, "windBearing", 0d));
                // Each bean gets its own Wind from its field initializer, so these updates affect
                // only this hour.
                hour.getWind().setSpeed((float) (JsonExtractor.extract(hJSON, "windSpeed", 0d) * 3.6));
                // visibility
                float visibility = (float) JsonExtractor.extract(hJSON, "visibility", 0d);
                hour.setVisibility(visibility);
                // pressure
                hour.setPressure((float) JsonExtractor.extract(hJSON, "pressure", 0d));

                // time
                long date = JsonExtractor.extract(hJSON, "time", 0l);
                // Stored as read through setTime, with no scaling and without touching date.
                hour.setTime(date);
                
                // summary
                String desc = JsonExtractor.extract(hJSON, "summary", "");
                hour.setSummary(desc);

            } catch (Exception e) {
                e.printStackTrace();
            }
            hourList.add(hour);
        }
        return hourList;
    }

    /**
     * Returns an empty list for a null array. Day beans take the condition, time, sunrise, sunset,
     * temperature range, humidity, wind, visibility and pressure; no single temperature is read,
     * so it stays 0.
     */
    public static List parseDaily(JSONArray dailyArray) {
        List days = new ArrayList();
        if (dailyArray != null) {
            // Reused across iterations, but each pass assigns a fresh DayWeather before adding it,
            // so the list entries are distinct objects.
            DayWeather aDay = null;
            JSONObject dJSON = null;
            for (int index = 0; index < dailyArray.length(); index++) {
                aDay = new DayWeather();
                try {
                    dJSON = dailyArray.getJSONObject(index);
                    WeatherCondition weather = null;
                    // weather
                    
                    String ccd = JsonExtractor.extract(dJSON, "icon", "");
                    weather = IconMapper.conditionForIcon(ccd);
                    aDay.setWeather(weather);
                    // Time, sunrise and sunset are stored as read, unlike parseCurrently's date,
                    // which is scaled by 1000.
                    aDay.setTime(JsonExtractor.extract(dJSON, "time", 0l));
                    // sunrise
                    aDay.setSunrise(JsonExtractor.extract(dJSON, "sunriseTime", 0l));
                    // sunset
                    aDay.setSunset(JsonExtractor.extract(dJSON, "sunsetTime", 0l));
                    // temperatureMin
                    aDay.setMinTemperature((float) JsonExtractor.extract(dJSON, "temperatureMin", 0d));
                    // temperatureMax
                    aDay.setMaxTemperature((float) JsonExtractor.extract(dJSON, "temperatureMax", 0d));
                    // humidity
                     float humidity = (float) JsonExtractor.extract(dJSON, "humidity", 0d);
                    aDay.setHumidity(humidity * 100);
                    // wind
                    // windDirection
                    aDay.getWind().updateDirection((float) JsonExtractor.extract(dJSON, "windBearing", 0d));
                    aDay.getWind().setSpeed((float) (JsonExtractor.extract(dJSON, "windSpeed", 0d) * 3.6));
                    // visibility
                    aDay.setVisibility((float) JsonExtractor.extract(dJSON, "visibility", 0d));
                    // pressure
                    aDay.setPressure((float) JsonExtractor.extract(dJSON, "pressure", 0d));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                days.add(aDay);
            }
        }
        return days;
    }
}
