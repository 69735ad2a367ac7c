/*
 * Fills a WeatherInfo from AccuWeather daily, current and hourly JSON, plus air quality, treating
 * the request keyword as the location id. getWeatherInfo puts a new WeatherInfo in the instance
 * field, and the three loaders then all write into that shared field. Download or parse failures
 * are printed and leave the affected part at its defaults. getLocationKey turns a place's
 * coordinates into a location id.
 */
package com.kk.weather.accuweather;

import android.content.Context;
import android.text.TextUtils;

import com.kk.weather.Request;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;
import com.kk.weather.crypto.StringUtil;
import com.kk.weather.yahoo.YahooWeatherProvider;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccuWeatherProvider extends YahooWeatherProvider {
	private static String currentUrlPrefix;
	private static String dailyUrlPrefix;
	private static String hourlyUrlPrefix;
	
	private WeatherInfo weatherInfo;
	
	static {
		currentUrlPrefix = StringUtil.decrypt("");
		dailyUrlPrefix = StringUtil.decrypt("");
		hourlyUrlPrefix = StringUtil.decrypt("");
	}

	public AccuWeatherProvider(Context context, String apiKey, String languageCode) {
		super(context, apiKey, languageCode);
	}
	
	@Override
	public WeatherInfo getWeatherInfo(Request request) {
		weatherInfo = new WeatherInfo();
		if (request == null) {
			return weatherInfo;
		}
		
		// Daily forecasts must load first, because loadCurrentWeather takes sunrise and sunset
		// from the first day in weatherInfo.
		getDailyForecasts(request);
		loadCurrentWeather(request);
		getExtendedForecasts(request);
		// Air quality is requested only when the caller has set a location key.
		if (!TextUtils.isEmpty(request.locationKey)) {
			weatherInfo.setAqi(getAirQuality(request.locationKey));
		}
		return weatherInfo;
	}
	
	private DayWeather loadCurrentWeather(Request request) {
		DayWeather currentWeather = new DayWeather();
		if (weatherInfo == null) {
			weatherInfo = new WeatherInfo();
		}
		if (request == null) {
			return currentWeather;
		}
		JSONArray currentData = null;
		
		String url = buildCurrentUrl(request.keyword);
		String response = url != null ? fetch(url) : request.keyword;
		try {
			currentData = new JSONArray(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (currentData != null) {
			try {
				JSONObject currentObj = currentData.optJSONObject(0);
				// If no daily forecast is present, get(0) throws inside this try, so the current
				// conditions are printed as an error and never copied into weatherInfo.
				currentWeather = WeatherJsonMapper.parseCurrentWeather(currentObj, (DayWeather) weatherInfo.getDays().get(0));
				weatherInfo.copyDayFrom(currentWeather);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return currentWeather;
	}

	@Override
	public List getDailyForecasts(Request request) {
		// Creates the shared object when this is called directly rather than through
		// getWeatherInfo; later calls keep writing into that same object.
		if (weatherInfo == null) {
			weatherInfo = new WeatherInfo();
		}
		if (request == null) {
			return weatherInfo.getDays();
		}
		JSONObject forecastData = null;
		
		String url = buildDailyUrl(request.keyword);
		String response = url != null ? fetch(url) : request.keyword;
		try {
			forecastData = new JSONObject(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (forecastData != null) {
			try {
				// The daily response wraps its list in an object under DailyForecasts, while the
				// current and hourly responses are parsed as bare arrays.
				JSONArray dailyForecast = forecastData.getJSONArray("DailyForecasts");
				weatherInfo.setDays(WeatherJsonMapper.parseDailyForecasts(dailyForecast));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return weatherInfo.getDays();
	}

	@Override
	public List getExtendedForecasts(Request request) {
		if (weatherInfo == null) {
			weatherInfo = new WeatherInfo();
		}
		if (request == null) {
			return weatherInfo.getHours();
		}
		JSONArray forecastData = null;
		
		String url = buildHourlyUrl(request.keyword);
		String response = url != null ? fetch(url) : request.keyword;
		try {
			forecastData = new JSONArray(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (forecastData != null) {
			try {
				// Replaces any earlier hour list; a failed fetch or parse skips this step and
				// leaves the previous list in place.
				weatherInfo.setHours(WeatherJsonMapper.parseHourlyForecasts(forecastData));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return weatherInfo.getHours();
	}
	
	public String buildLocationUrl(Place place) {
		// The coordinates go straight into the query, latitude then longitude separated by a
		// comma, and results are requested in Chinese.
		return "http://api.accuweather.com/locations/v1/cities/geoposition/search.json?q=" + place.latitude + "," + place.longitude
				+ "&apikey=" + apiKey + "&language=zh";
	}
	
	public String buildCurrentUrl(String locationId) {
		return currentUrlPrefix + locationId + ".json?apikey=" + apiKey + "&language=zh&details=true";
	}
	
	public String buildDailyUrl(String locationId) {
		return dailyUrlPrefix + locationId + "?apikey=" + apiKey + "&details=true&language=zh&metric=true";
	}
	
	public String buildHourlyUrl(String locationId) {
		return hourlyUrlPrefix + locationId + "?apikey=" + apiKey + "&details=true&language=zh&metric=true";
	}

	@Override
	public String getLocationKey(Place place) {
		String response = fetch(buildLocationUrl(place));
		String locationKey = "";
		if (response != null) {
			try {
				JSONObject data = new JSONObject(response);
				// optString gives an empty string when Key is absent, which matches the fallback
				// used for a null response or unparsable JSON.
				locationKey = data.optString("Key");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return locationKey;
	}
}
