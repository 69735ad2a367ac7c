/*
 * Fetches current, hourly and daily weather for a latitude and longitude and collects it into one
 * WeatherInfo. The three base URLs are static, decrypted once when the class loads, and shared by
 * every instance. getWeatherInfo puts a fresh WeatherInfo in the shared field; then parseCurrent,
 * getDailyForecasts and getExtendedForecasts each build a URL from a base plus the coordinates,
 * fetch it, parse it with WeatherJsonParser and store their part in that field. The forecast
 * methods also work alone, creating the field on first use.
 */
package com.kk.weather.parser;

import android.content.Context;
import android.text.TextUtils;

import com.kk.weather.Request;
import com.kk.weather.bean.BaseWeather;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;
import com.kk.weather.crypto.StringUtil;
import com.kk.weather.yahoo.YahooWeatherProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按经纬度获取天气数据
 */
public class WeatherProvider extends YahooWeatherProvider {
    protected static final String TAG2 = WeatherProvider.class.getSimpleName();

    //当天天气url
    private static String currentUrl = StringUtil.decrypt("");
    //小时天气url
    private static String hourlyUrl =StringUtil.decrypt("");
    //每日天气url
    private static String dailyUrl = StringUtil.decrypt("");
    /**
     * Holds the result of the current request: each getWeatherInfo call replaces it, and the three
     * parse steps all write into the same object.
     */
    private WeatherInfo weatherInfo;
    //地址末尾的密钥参数
    private final String appIdSuffix;

    public WeatherProvider(Context context, String appIdKey, String locale) {
        super(context, appIdKey, locale);
        // For example, appIdKey k gives the suffix &appid=k, which is appended last to every URL.
        appIdSuffix = "&appid=" + appIdKey;
    }

    @Override
    public WeatherInfo getWeatherInfo(Request request) {
        weatherInfo = new WeatherInfo();
        if (request == null) {
            return weatherInfo;
        }
        // Current conditions are copied into weatherInfo before days and hours are set, and air
        // quality is requested only when a location key is present.
        parseCurrent(request);    // 当天天气
        getDailyForecasts(request);   // 每日天气
        getExtendedForecasts(request);    // 小时天气
        if (!TextUtils.isEmpty(request.locationKey)) {
            weatherInfo.setAqi(getAirQuality(request.locationKey));    // 空气质量
        }
        return weatherInfo;
    }

    /**
     * 当前天气
     */
    private DayWeather parseCurrent(Request request) {
        DayWeather result = new DayWeather();
        if (weatherInfo == null) {
            weatherInfo = new WeatherInfo();
        }
        if (request == null) {
            return result;
        }
        JSONObject jobj = null;
        String url = buildCurrentUrl(request.latitude, request.longitude);
        String json;
        if (url == null) {
            json = request.keyword;
        } else {
            json = fetch(url);
        }
        try {
            // JSON that is null or cannot be parsed is printed and leaves jobj null. result then
            // stays an empty DayWeather and weatherInfo keeps its earlier day values.
            jobj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jobj != null) {
            try {
                result = WeatherJsonParser.parseDayWeather(jobj);
                weatherInfo.copyDayFrom(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取每日天气
     */
    @Override
    public List<DayWeather> getDailyForecasts(Request request) {
        if (weatherInfo == null) {
            weatherInfo = new WeatherInfo();
        }
        if (request == null) {
            return weatherInfo.getDays();
        }
        String json = null;
        JSONArray weatherArray = null;
        JSONObject jobj = null;
        String url = buildDailyUrl(request.latitude, request.longitude);
        if (url == null) {
            json = request.keyword;
        } else {
            json = fetch(url);
        }
        try {
            jobj = new JSONObject(json);
        } catch (Exception e) {
            jobj = null;
            e.printStackTrace();
        }
        if (jobj != null) {
            try {
                // getJSONArray throws when list is absent; the exception is caught and the
                // previous days are left untouched.
                weatherArray = jobj.getJSONArray("list");
                weatherInfo.setDays(WeatherJsonParser.parseDayWeathers(weatherArray));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return weatherInfo.getDays();
    }

    /**
     * 获取小时天气
     */
    @Override
    public List<BaseWeather> getExtendedForecasts(Request request) {
        if (weatherInfo == null) {
            weatherInfo = new WeatherInfo();
        }
        if (request == null) {
            return weatherInfo.getHours();
        }
        String json = null;
        JSONArray weatherArray = null;
        JSONObject jobj = null;
        String url = buildHourlyUrl(request.latitude, request.longitude);
        if (url == null) {
            json = request.keyword;
        } else {
            json = fetch(url);
        }
        try {
            jobj = new JSONObject(json);
        } catch (Exception e) {
            jobj = null;
            e.printStackTrace();
        }
        if (jobj != null) {
            try {
                weatherArray = jobj.getJSONArray("list");
                weatherInfo.setHours(WeatherJsonParser.parseBaseWeathers(weatherArray));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return weatherInfo.getHours();
    }

    @Override
    public List<Place> searchPlaces(Request request) {
        List<Place> data = super.searchPlaces(request);
        if (data == null) {
            data = new ArrayList<Place>();
        } else {
            // Each place's id is overwritten with its coordinates, so 31.2 and 121.5 give
            // 31.2,121.5, and a null search result becomes an empty list.
            for (int i = data.size() - 1; i >= 0; i--) {
                Place place = data.get(i);
                place.id = coordKey(place.latitude, place.longitude);
            }
        }
        return data;
    }

    protected String coordKey(double lat, double lng) {
        return "" + lat + "," + lng + "";
    }

    /**
     * 拼接当天天气地址
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public String buildCurrentUrl(double lat, double lng) {
        // For example, lat 39.9, lng 116.4 and key k append
        // &lat=39.9&lon=116.4&units=metric&lang=en&appid=k to the base, asking for metric units
        // and English text whatever locale was given.
        return currentUrl + "&lat=" + lat + "&lon=" + lng + "&units=metric&lang=" + "en" + appIdSuffix;
    }

    /**
     * 拼接每日天气地址
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public String buildDailyUrl(double lat, double lng) {
        return dailyUrl + "&lat=" + lat + "&lon=" + lng + "&units=metric&lang=" + "en" + appIdSuffix;
    }

    /**
     * 拼接小时预告地址
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public String buildHourlyUrl(double lat, double lng) {
        return hourlyUrl + "&lat=" + lat + "&lon=" + lng + "&units=metric&lang=" + "en" + appIdSuffix;
    }

    @Override
    public String getLocationKey(Place place) {
        // Produces the same lat,lng text as coordKey, so place ids and location keys agree for the
        // same coordinates.
        return place.latitude + "," + place.longitude;
    }
}
