/*
 * Answers two device questions: whether the weather source chosen in WeatherProviderFactory is
 * index 0, and which manufacturer the device reports.
 */
package com.sydelix.util;

import android.content.Context;
import android.os.Build;

import com.sydelix.weather.data.WeatherProviderFactory;

public class FeatureSwitch {

	/**
	 * China mode: the China weather source (index 0) is chosen, so cities come from the built-in
	 * city database and are looked up by name.
	 */
	public static boolean isEnabled(Context context) {
		return WeatherProviderFactory.getSourceIndex(context) == 0;
	}

	/** The MIUI help page applies on Xiaomi devices. */
	public static boolean shouldShowMinuHelp(Context context) {
		// Build.MANUFACTURER is compared ignoring case, so any capitalisation matches.
		return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
