/*
 * Converts AccuWeather JSON into bean objects: one current-conditions object into a DayWeather,
 * and hourly or daily arrays into lists of BaseWeather or DayWeather. Every field is read through
 * JsonExtractor with a default of 0 or an empty string. Parsing is guarded per object, so an error
 * stops filling that object but the object is still returned.
 */
package com.kk.weather.accuweather;

import com.kk.weather.bean.BaseWeather;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.crypto.JsonExtractor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherJsonMapper {
	public static DayWeather parseCurrentWeather(JSONObject currentObj, DayWeather dayWeather) {
		// A new object is built and returned, and dayWeather serves only as the source of sunrise
		// and sunset.
		DayWeather currentWeather = new DayWeather();
		try {
			currentWeather.setSummary(JsonExtractor.optString(currentObj, "WeatherText", ""));
			currentWeather.setTime((long) JsonExtractor.optDouble(currentObj, "EpochTime", 0d));
			currentWeather.setVisibility((float) JsonExtractor.optDouble(currentObj, "Value", 0d, "Visibility", "Metric"));
			currentWeather.setTemperature(
					(float) JsonExtractor.optDouble(currentObj, "Value", 0d, "Temperature", "Metric"));
			currentWeather.setPressure((float) JsonExtractor.optDouble(currentObj, "Value", 0d, "Pressure", "Metric"));
			currentWeather.setHumidity((float) JsonExtractor.optDouble(currentObj, "RelativeHumidity", 0d));
			currentWeather.getWind().updateDirection((float) JsonExtractor.optDouble(currentObj, "Degrees", 0d, "Wind", "Direction"));
			currentWeather.getWind().setSpeed((float) JsonExtractor.optDouble(currentObj, "Value", 0d, "Wind", "Speed", "Metric"));
			currentWeather.getWind().setUnit(JsonExtractor.optString(currentObj, "Unit", "", "Wind", "Speed", "Metric"));
			// An empty or non-numeric WeatherIcon makes the icon mapper throw here, which skips
			// sunrise, sunset and date below and leaves them unset.
			currentWeather.setWeather(IconMapper.toWeatherIcon(JsonExtractor.optString(currentObj, "WeatherIcon", "")));
			if (dayWeather != null) {
				currentWeather.setSunrise(dayWeather.getSunrise());
				currentWeather.setSunset(dayWeather.getSunset());
			}
			// The date gets EpochTime multiplied by 1000, so 60 becomes 60000, while setTime above
			// keeps the raw value.
			currentWeather.setDate(1000 * JsonExtractor.optLong(currentObj, "EpochTime", 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentWeather;
	}

	public static List parseHourlyForecasts(JSONArray dataObj) {
		List forecasts = new ArrayList();
		// A null array throws at length() here, outside any try, whereas parseDailyForecasts
		// returns an empty list for null.
		for (int i = 0; i < dataObj.length(); i++) {
			BaseWeather forecast = new BaseWeather();
			try {
				JSONObject forecastObj = dataObj.optJSONObject(i);
				// The icon is read first, so an unmappable icon code leaves the whole entry at its
				// defaults; the entry is still added, which keeps one result per array element.
				forecast.setWeather(IconMapper.toWeatherIcon(JsonExtractor.optString(forecastObj, "WeatherIcon", "")));
				forecast.setSummary(JsonExtractor.optString(forecastObj, "IconPhrase", ""));
				forecast.setTime(JsonExtractor.optLong(forecastObj, "EpochDateTime", 0));
				forecast.setTemperature((float) JsonExtractor.optDouble(forecastObj, "Value", 0d, "Temperature"));
				forecast.setHumidity((float) JsonExtractor.optDouble(forecastObj, "RelativeHumidity", 0d));
				forecast.getWind().updateDirection(
						(float) JsonExtractor.optDouble(forecastObj, "Degrees", 0d, "Wind", "Direction"));
				forecast.getWind().setSpeed((float) JsonExtractor.optDouble(forecastObj, "Value", 0d, "Wind", "Speed"));
				forecast.getWind().setUnit(JsonExtractor.optString(forecastObj, "Unit", "", "Wind", "Speed"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			forecasts.add(forecast);
		}
		return forecasts;
	}

	public static List parseDailyForecasts(JSONArray dataObj) {
		List forecasts = new ArrayList();
		if (dataObj != null) {
			for (int i = 0; i < dataObj.length(); i++) {
				DayWeather forecast = new DayWeather();
				try {
					JSONObject forecastObj = dataObj.optJSONObject(i);
					JSONObject temperatureObj = forecastObj.optJSONObject("Temperature");
					JSONObject dayPartObj = forecastObj.optJSONObject("Day");
					forecast.setWeather(IconMapper.toWeatherIcon(JsonExtractor.optString(dayPartObj, "Icon", "")));
					forecast.setMinTemperature(
							(float) JsonExtractor.optDouble(temperatureObj, "Value", 0d, "Minimum"));
					forecast.setMaxTemperature(
							(float) JsonExtractor.optDouble(temperatureObj, "Value", 0d, "Maximum"));
					forecast.getWind().updateDirection(
							(float) JsonExtractor.optDouble(dayPartObj, "Degrees", 0d, "Wind", "Direction"));
					forecast.getWind().setSpeed((float) JsonExtractor.optDouble(dayPartObj, "Value", 0d, "Wind", "Speed"));
					forecast.getWind().setUnit(JsonExtractor.optString(dayPartObj, "Unit", "", "Wind", "Speed"));
					// Time, sunrise and sunset are stored as read, without the factor of 1000 used
					// for the current date.
					forecast.setTime(JsonExtractor.optLong(forecastObj, "EpochDate", 0));
					forecast.setSunrise(JsonExtractor.optLong(forecastObj, "EpochRise", 0, "Sun"));
					forecast.setSunset(JsonExtractor.optLong(forecastObj, "EpochSet", 0, "Sun"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The entry is added even after a parse error, so each list index still matches
				// the day's position in the array.
				forecasts.add(forecast);
			}
		}
		return forecasts;
	}

}
