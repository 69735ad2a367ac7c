/*
 * Reads unit choices from preferences: the pressure unit and whether metric units are used, both
 * defaulting to index 0.
 */
package com.sydelix.util;

import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

import java.math.BigDecimal;

public class UnitFormatter {
	public static UnitFormatter instance;

	public static UnitFormatter getInstance() {
		instance = new UnitFormatter();
		return instance;
	}
	
	public String formatPressure(final Context context, double pressure) {
		int unitIndex = PrefsUtil.getInt(context, "setup.unit.press", 0);
		String pressureStr = "";
		if (unitIndex == 0) {
			// Index 0 divides by 10^4 and rounds half up to two places, so 1013.256 becomes 0.10
			// mPa; otherwise it truncates to two places, giving 1013.25 hPa.
			BigDecimal number = new BigDecimal(pressure / Math.pow(10, 4)).setScale(2, BigDecimal.ROUND_HALF_UP);
			pressureStr = number + "mPa";
		} else {
			long p = (long) (pressure * 100);
			pressureStr = p / 100.0d + "hPa";
		}
		return pressureStr;
	}
	
	public boolean isMetricUnit(final Context context) {
		int unitIndex = PrefsUtil.getInt(context, "setup.unit.format", 0);
		return unitIndex == 0;
	}

}
