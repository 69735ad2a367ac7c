/*
 * Converts strings to numbers, falling back to default values instead of throwing, and converts
 * bytes to a hex string.
 */
package com.sydelix.util;

import android.text.TextUtils;

public class ConvertUtils {
	public static double parseDouble(String value) {
		double result = 0.0f;
		if (!TextUtils.isEmpty(value)) {
			try {
				result = Double.parseDouble(value);
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}

	public static float parseFloat(String value) {
		float result = 0.0f;
		if (!TextUtils.isEmpty(value)) {
			try {
				result = Float.parseFloat(value);
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}

	public static int parseInt(String value) {
		// Parses through parseFloat and truncates toward zero, so "12.7" gives 12; a zero result
		// from any text other than exactly "0" becomes -1, so "abc", "" and "0.5" all give -1.
		int result = (int) parseFloat(value);
		if (result == 0 && !("0".equals(value))) {
			result = -1;
		}
		return result;
	}

	public static String toHexString(byte[] data) {
		String resultStr = null;
		StringBuilder stringBuilder = new StringBuilder("");
		if (data == null || data.length <= 0) {
			return null;
		}
		for (int i = 0; i < data.length; i++) {
			int v = data[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				// Pads single-digit values, so byte 10 becomes "0a", while -1 masks to 255 and
				// gives "ff".
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		resultStr = stringBuilder.toString();
		return resultStr;
	}

}
