/*
 * Turns weather JSON into DayWeather and BaseWeather beans, with one method for a single
 * current-conditions object, one for an hourly list and one for a daily list. Each method reads
 * fields through JsonExtractor with zero or empty defaults and maps the first entry of the weather
 * array to a condition via ConditionMapper. Parsing of an entry stops at the first exception,
 * which is printed, and the partly filled bean is still returned or added.
 */
package com.kk.weather.parser;

import com.kk.weather.bean.BaseWeather;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.crypto.JsonExtractor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 天气数据JSON解析
 */
public class WeatherJsonParser  {

    /**
     * 当前天气
     */
    public static DayWeather parseDayWeather(JSONObject jobj) {
        DayWeather weather=new DayWeather();
        JSONArray weatherArray=null;
        JSONObject weatherJobj=null;
        JSONObject tempObj=null;
        try {
            // A missing weather array throws at the next line, and an empty or non-numeric id
            // throws in ConditionMapper; either way, every later setter is skipped. A missing main
            // object only makes the temperature fields fall back to 0.
            weatherArray = jobj.optJSONArray("weather");
            weatherJobj = weatherArray.optJSONObject(0);
            tempObj=jobj.optJSONObject("main");
            // The explicit null tag argument arrives as a null varargs array, which JsonExtractor
            // treats the same as no tags.
            weather.setWeather(ConditionMapper.toCondition(JsonExtractor.optString(weatherJobj, "id", "", null)));
            weather.setSummary(JsonExtractor.optString(weatherJobj, "description", "", null));
            weather.setTime(JsonExtractor.optLong(jobj, "dt", 0L));
            weather.setVisibility((float)JsonExtractor.optDouble(jobj,"visibility",0));
            weather.setTemperature((float)JsonExtractor.optDouble(tempObj,"temp",0));
            weather.setPressure((float)JsonExtractor.optDouble(tempObj,"pressure",0));
            weather.setHumidity((float)JsonExtractor.optDouble(tempObj,"humidity",0));
            weather.setMaxTemperature((float)JsonExtractor.optDouble(tempObj,"temp_max",0));
            weather.setMinTemperature((float)JsonExtractor.optDouble(tempObj,"temp_min",0));
            // The tag wind makes these read jobj.wind.deg and jobj.wind.speed, and sunrise and
            // sunset likewise come from jobj.sys.
            weather.getWind().updateDirection((float)JsonExtractor.optDouble(jobj,"deg",0,"wind"));
            weather.getWind().setSpeed((float)JsonExtractor.optDouble(jobj,"speed",0,"wind"));
            weather.setSunrise(JsonExtractor.optLong(jobj,"sunrise",0,"sys"));
            weather.setSunset(JsonExtractor.optLong(jobj,"sunset",0,"sys"));
            // dt is stored raw in time but multiplied by 1000 for date, so 1500000000 becomes
            // 1500000000000.
            weather.setDate(JsonExtractor.optLong(jobj,"dt",0)*1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weather;
    }

    /**
     * 小时天气
     */
    public static List<BaseWeather> parseBaseWeathers(JSONArray array) {

        List<BaseWeather> data=new ArrayList<BaseWeather>();
        JSONArray weatherArray=null;
        JSONObject jobj=null;
        JSONObject weatherJobj=null;
        JSONObject tempObj=null;
        BaseWeather weather=null;
        // array must be non-null here, because nothing guards it and the loop sits outside the
        // try.
        for (int i = 0; i <array.length() ; i++) {
            weather=new BaseWeather();
            try {
                jobj=array.optJSONObject(i);
                weatherArray = jobj.optJSONArray("weather");
                weatherJobj = weatherArray.optJSONObject(0);
                tempObj=jobj.optJSONObject("main");
                weather.setWeather(ConditionMapper.toCondition(JsonExtractor.optString(weatherJobj, "id", "")));
                weather.setSummary(JsonExtractor.optString(weatherJobj, "description", ""));
                weather.setTime(JsonExtractor.optLong(jobj, "dt", 0L));
                weather.setTemperature((float)JsonExtractor.optDouble(tempObj,"temp",0));
                weather.setPressure((float)JsonExtractor.optDouble(tempObj,"pressure",0));
                weather.setHumidity((float)JsonExtractor.optDouble(tempObj,"humidity",0));
                weather.getWind().updateDirection((float)JsonExtractor.optDouble(jobj,"deg",0,"wind"));
                weather.getWind().setSpeed((float)JsonExtractor.optDouble(jobj,"speed",0,"wind"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A bean is added even when its parse failed, so the result has exactly one entry per
            // array element, in the same order.
            data.add(weather);
        }

        return data;
    }

    /**
     * 天气预测
     */
    public static List<DayWeather> parseDayWeathers(JSONArray array) {
        List<DayWeather> data=new ArrayList<DayWeather>();
        // A null array gives an empty list rather than null.
        if (array!=null) {
            JSONArray weatherArray=null;
            JSONObject jobj=null;
            JSONObject weatherJobj=null;
            JSONObject tempObj=null;
            DayWeather weather=null;
            for (int i = 0; i <array.length() ; i++) {
                weather=new DayWeather();
                try {
                    jobj=array.optJSONObject(i);
                    weatherArray = jobj.optJSONArray("weather");
                    weatherJobj=weatherArray.optJSONObject(0);
                    // Daily entries keep their temperatures in a temp object holding min, max and
                    // day, while humidity, wind and pressure sit at the top level rather than
                    // under main or wind.
                    tempObj=jobj.optJSONObject("temp");
                    weather.setWeather(ConditionMapper.toCondition(JsonExtractor.optString(weatherJobj,"id","")));
                    weather.setMinTemperature((float) JsonExtractor.optDouble(tempObj,"min",0));
                    weather.setMaxTemperature((float)JsonExtractor.optDouble(tempObj,"max",0));
                    weather.setTemperature((float)JsonExtractor.optDouble(tempObj,"day",0));    // 当前气温
                    weather.setHumidity((float) JsonExtractor.optDouble(jobj,"humidity",0));
                    weather.getWind().updateDirection((float)JsonExtractor.optDouble(jobj,"deg",0));
                    weather.getWind().setSpeed((float)JsonExtractor.optDouble(jobj,"speed",0));
                    weather.setTime(JsonExtractor.optLong(jobj,"dt",0));
                    weather.setPressure((float) JsonExtractor.optDouble(jobj,"pressure",0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                data.add(weather);
            }
        }
        return data;
    }
}
