/*
 * Lenient string-to-number conversion where null or unparsable text gives the caller's default
 * instead of throwing. Float and int parsing go through the double parser and then narrow the
 * result.
 */
package com.kk.weather;

import org.xml.sax.helpers.DefaultHandler;

public class NumberParser extends DefaultHandler {
	
	public static double parseDoubleOrDefault(String val, double defVal) {
		double result = defVal;
		if (val != null) {
			try {
				result = Double.parseDouble(val);
			} catch (NumberFormatException ex) {}
		}
		return result;
	}
	
	public static float parseFloatOrDefault(String val, float defVal) {
		float result = defVal;
		if (val != null) {
			try {
				result = (float) parseDoubleOrDefault(val, defVal);
			} catch (NumberFormatException ex) {}
		}
		return result;
	}
	
	public static long parseLongOrDefault(String val, long defVal) {
		long result = defVal;
		try {
			if (val != null) {
				// Only a lowercase 0x prefix selects base 16, so 0x1F gives 31, while 0X1F or
				// -0x10 fail the decimal parse and return the default.
				if (val.startsWith("0x")) {
					result = Long.parseLong(val.replace("0x", ""), 16);
				} else {
					result = Long.parseLong(val, 10);
				}
			}
		} catch (NumberFormatException ex) {}
		return result;
	}

	public static int parseInt(String val) {
		return parseIntOrDefault(val, 0);
	}
	
	public static int parseIntOrDefault(String val, int defVal) {
		int result = defVal;
		if (val != null) {
			try {
				// The cast truncates toward zero and clamps, so 3.9 gives 3, -3.9 gives -3, 1e10
				// gives Integer.MAX_VALUE and NaN gives 0.
				result = (int) parseDoubleOrDefault(val, defVal);
			} catch (NumberFormatException ex) {}
		}
		return result;
	}
}
