/*
 * Translates an AccuWeather numeric icon code, given as text, into the app's WeatherCondition,
 * with several code ranges sharing one condition.
 */
package com.kk.weather.accuweather;

import com.kk.weather.bean.WeatherCondition;

public class IconMapper {
	public static WeatherCondition toWeatherIcon(String iconCode) {
		WeatherCondition weatherCondition;
		// Integer.parseInt throws NumberFormatException for empty or non-numeric text and nothing
		// here catches it, so callers must; the JSON mappers call this inside their try blocks.
		switch (Integer.parseInt(iconCode)) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			weatherCondition = WeatherCondition.SUNNY;
			break;
		case 6:
		case 7:
			weatherCondition = WeatherCondition.CLOUDY;
			break;
		case 8:
			weatherCondition = WeatherCondition.MOSTLY_CLOUDY_DAY;
			break;
		case 11:
			weatherCondition = WeatherCondition.FOGGY;
			break;
		case 12:
			weatherCondition = WeatherCondition.SHOWERS;
			break;
		case 13:
		case 14:
			weatherCondition = WeatherCondition.SCATTERED_SHOWERS;
			break;
		case 15:
		case 16:
		case 17:
			weatherCondition = WeatherCondition.ISOLATED_THUNDERSTORMS;
			break;
		case 18:
			weatherCondition = WeatherCondition.DRIZZLE;
			break;
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			weatherCondition = WeatherCondition.SNOW;
			break;
		case 24:
			weatherCondition = WeatherCondition.HAIL;
			break;
		case 25:
			weatherCondition = WeatherCondition.SLEET;
			break;
		case 26:
			weatherCondition = WeatherCondition.FREEZING_RAIN;
			break;
		// Code 29 maps to SLEET, the same as code 25.
		case 29:
			weatherCondition = WeatherCondition.SLEET;
			break;
		case 30:
			weatherCondition = WeatherCondition.HOT;
			break;
		case 31:
			weatherCondition = WeatherCondition.COLD;
			break;
		case 32:
			weatherCondition = WeatherCondition.WINDY;
			break;
		// Codes 33 and 34 repeat the SUNNY result of 1 to 5, and 35 to 38 repeat the CLOUDY result
		// of 6 and 7.
		case 33:
		case 34:
			weatherCondition = WeatherCondition.SUNNY;
			break;
		case 35:
		case 36:
		case 37:
		case 38:
			weatherCondition = WeatherCondition.CLOUDY;
			break;
		case 39:
		case 40:
			weatherCondition = WeatherCondition.SHOWERS;
			break;
		case 41:
		case 42:
			weatherCondition = WeatherCondition.ISOLATED_THUNDERSTORMS;
			break;
		case 43:
		case 44:
			weatherCondition = WeatherCondition.SNOW;
			break;
		// Any code without a case, such as 9, 10, 27, 28, 0 or anything above 44, becomes
		// NOT_AVAILABLE.
		default:
			weatherCondition = WeatherCondition.NOT_AVAILABLE;
			break;
		}
		return weatherCondition;
	}
}
