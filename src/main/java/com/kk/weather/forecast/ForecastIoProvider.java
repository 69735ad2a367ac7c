/*
 * Fetches forecasts from the Forecast.io web API through the inherited fetch and turns the JSON
 * into WeatherInfo objects. A request either names a URL path (a keyword or coordinates) or, for
 * other types, carries a ready JSON response in its keyword. getWeatherInfo parses the hourly,
 * daily, current and alert sections each in its own try block, so one bad section leaves the
 * others filled, and then attaches air quality when the request has a location key. Places found
 * by the inherited search get coordinate text as their id.
 */
package com.kk.weather.forecast;

import android.content.Context;
import android.text.TextUtils;

import com.kk.weather.Request;
import com.kk.weather.bean.Alert;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;
import com.kk.weather.yahoo.YahooWeatherProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForecastIoProvider extends YahooWeatherProvider {

    public ForecastIoProvider(Context context, String url, String akey) {
        super(context, url, akey);
    }

    /**
     * The API key and the query become path segments after the forecast endpoint, so the query
     * 37.5,-122.25 ends the URL with /37.5,-122.25?units=si. The parser's wind conversion relies
     * on those SI units.
     */
    protected String buildUrl(String query) {
        return "https://api.forecast.io/forecast/" + apiKey + "/" + query + "?units=si";
    }
    
    protected String buildCoordinateUrl(double latitude, double longitude) {
        return buildUrl(formatCoordinates(latitude, longitude));
    }
    
    /**
     * For example, 37.5 and -122.25 become "37.5,-122.25". getLocationKey and the Place ids set in
     * searchPlaces use this same text.
     */
    protected String formatCoordinates(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();
        sb.append(latitude).append(",").append(longitude);
        return sb.toString();
    }
    
    /**
     * Returns the new WeatherInfo it creates even when req is null or nothing parses; in that case
     * the object holds empty lists and a NOT_AVAILABLE condition.
     */
    @Override
    public WeatherInfo getWeatherInfo(Request req) {
        WeatherInfo weatherInfo = new WeatherInfo();
        JSONObject json = null;
        if (req != null) {
            weatherInfo.setCelsius(true);
            String query = null;
            switch (req.type) {
                case 0: // query by keyword
                    query = buildUrl(req.keyword);
                    break;
                case 1: // query by coordinates
                    query = buildCoordinateUrl(req.latitude, req.longitude);
                    break;
            }

            // without a query the keyword already holds the response
            String rsp = query == null ? req.keyword : fetch(query);
            
            try {
                json = new JSONObject(rsp);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            
            // parse hourly list
            if (json != null) {
                try {
                    JSONObject subHours = json.optJSONObject("hourly");
                    JSONArray hourArray = subHours.getJSONArray("data");
                    List hours = ForecastJsonParser.parseHourly(hourArray);
                    weatherInfo.setHours(hours);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // parse daily list
            if (json != null) {
                try {
                    JSONObject subDaily = json.optJSONObject("daily");
                    JSONArray dailyArray = subDaily.getJSONArray("data");
                    List days = ForecastJsonParser.parseDaily(dailyArray);
                    weatherInfo.setDays( days);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // parse currently
            if (json != null) {
                // The first day's fields are copied before "currently" is parsed. The current
                // values then overwrite the fields they share, while sunrise, sunset, the
                // temperature range and time keep the first day's values.
                if(weatherInfo.getDayCount() > 0){
                    DayWeather firstDay = (DayWeather) weatherInfo.getDays().get(0);
                    weatherInfo.copyDayFrom(firstDay);
                }
                try {
                    JSONObject subObj = json.optJSONObject("currently");
                    ForecastJsonParser.parseCurrently(subObj, weatherInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // parse alerts
            if (json != null) {
                // setAlerts runs only after the loop, so an exception on any element drops the
                // whole alerts list and leaves the empty default. Each expires value is stored as
                // read.
                try {
                    JSONArray alertsArray = json.optJSONArray("alerts");
                    if (alertsArray != null) {
                        List alerts = new ArrayList();
                        for(int i=0; i<alertsArray.length(); i++) {
                            JSONObject alertElement = alertsArray.optJSONObject(i);
                            Alert aAlert = new Alert();
                            aAlert.setTitle(alertElement.optString("title"));
                            aAlert.setDescription(alertElement.optString("description"));
                            aAlert.setExpires(alertElement.optLong("expires"));
                            alerts.add(aAlert);
                        }
                        weatherInfo.setAlerts(alerts);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // The AQI comes from the inherited getAirQuality with the request's location key; an
            // empty key leaves aqi null.
            if (weatherInfo != null && !TextUtils.isEmpty(req.locationKey)) {
                weatherInfo.setAqi(getAirQuality(req.locationKey));
            }
        }
        return weatherInfo;
    }

    @Override
    public List getDailyForecasts(Request req) {
        // Runs the full getWeatherInfo parse and keeps only the days.
        WeatherInfo info = getWeatherInfo(req);
        return info != null ? info.getDays() : null;
    }

    @Override
    public List getExtendedForecasts(Request req) {
        // Starts as an empty list, so a failed fetch or parse returns an empty list instead of
        // null. For keyword and coordinate requests the exclude parameter is joined with & because
        // buildUrl already ends in ?units=si; other request types parse the keyword itself as the
        // response.
        List hours = new ArrayList();
        if (req != null) {
            String query = null;
            switch (req.type) {
                case 0: // query by keyword
                    query = buildUrl(req.keyword) + "&exclude=daily,currently";
                    break;
                case 1: // query by coordinates
                    query = buildCoordinateUrl(req.latitude, req.longitude) + "&exclude=daily,currently";
                    break;
            }
            String rsp = query == null ? req.keyword : fetch(query);
            try {
                JSONObject json = new JSONObject(rsp);
                // parse hourly list
                JSONObject subHours = json.optJSONObject("hourly");
                JSONArray hourArray = subHours.getJSONArray("data");
                hours = ForecastJsonParser.parseHourly(hourArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hours;
    }

    @Override
    public List searchPlaces(Request req) {
        // A null result from the parent search becomes an empty list; otherwise each Place's id is
        // replaced in place with its coordinate text.
        List cities = super.searchPlaces(req);
        if (cities == null) {
            cities = new ArrayList();
        } else {
            Place city = null;
            for (int i = cities.size() - 1; i >= 0; i--) {
                city = (Place) cities.get(i);
                city.id = formatCoordinates(city.latitude, city.longitude);
            }
        }
        return cities;
    }

    @Override
    public String getLocationKey(Place city) {
        // Builds the text inline instead of calling formatCoordinates, so a change to that format
        // must be made in both places.
        StringBuilder kSb = new StringBuilder();
        kSb.append(city.latitude).append(",").append(city.longitude);
        return kSb.toString();
    }
    
}
