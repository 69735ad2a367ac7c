/*
 * Turns a weather code into a drawable and a colour: group folds the codes into nine categories,
 * and the category indexes three parallel tables.
 */
package com.sydelix.util;

import android.content.Context;
import android.graphics.Color;

import com.sydelix.launcherclock.R;

/**
 * Icon and colour of the app's weather types (the codes of WeatherBackgrounds: 0 sunny, 1 cloudy,
 * 2 overcast, 3/23/24 fog, 4 storm, 5-11/22 rain, 12-17 snow, 18-21 sand; others unknown).
 */
public class WeatherIconUtil {
	/**
	 * These are indexes into ICONS, WHITE_ICONS and COLORS, so all three arrays must keep this
	 * order and a length of nine.
	 */
	private static final int SUNNY = 0, CLOUDY = 1, OVERCAST = 2, FOG = 3, STORM = 4, RAIN = 5, SNOW = 6,
			SAND = 7, UNKNOWN = 8;

	private static final int[] ICONS = {R.drawable.ic_weather_sunny, R.drawable.ic_weather_cloudy,
			R.drawable.ic_weather_overcast, R.drawable.ic_weather_fog, R.drawable.ic_weather_storm,
			R.drawable.ic_weather_rain, R.drawable.ic_weather_snow, R.drawable.ic_weather_sand,
			R.drawable.ic_weather_na};

	private static final int[] WHITE_ICONS = {R.drawable.ic_weather_sunny_white, R.drawable.ic_weather_cloudy_white,
			R.drawable.ic_weather_overcast_white, R.drawable.ic_weather_fog_white, R.drawable.ic_weather_storm_white,
			R.drawable.ic_weather_rain_white, R.drawable.ic_weather_snow_white, R.drawable.ic_weather_sand_white,
			R.drawable.ic_weather_na_white};

	/**
	 * Parsed by Color.parseColor on every call, so each entry must stay a valid colour string.
	 */
	private static final String[] COLORS = {"#ffa000", "#42a5f5", "#78909c", "#90a4ae", "#5e35b1", "#1e88e5",
			"#4fc3f7", "#a1887f", "#9e9e9e"};

	/**
	 * Example: code 22 falls in RAIN, 5, so it gets the rain icon and #1e88e5; any code not
	 * listed, negative ones included, falls to UNKNOWN, 8, which gives the na icon and #9e9e9e.
	 */
	private static int group(int weatherType) {
		switch (weatherType) {
			case 0:
				return SUNNY;
			case 1:
				return CLOUDY;
			case 2:
				return OVERCAST;
			case 3:
			case 23:
			case 24:
				return FOG;
			case 4:
				return STORM;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 22:
				return RAIN;
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				return SNOW;
			case 18:
			case 19:
			case 20:
			case 21:
				return SAND;
			default:
				return UNKNOWN;
		}
	}

	/** The drawable of the weather type; white for coloured backgrounds (tiles, notification). */
	public static int getIconResource(Context context, int weatherType, boolean white) {
		// The white flag only switches the table; the group index stays the same.
		return (white ? WHITE_ICONS : ICONS)[group(weatherType)];
	}

	public static int getWeatherColor(int weatherType) {
		return Color.parseColor(COLORS[group(weatherType)]);
	}
}
