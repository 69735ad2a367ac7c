/*
 * Converts dp and sp to pixels with the display metrics of the given context.
 */
package com.sydelix.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

	public static int dpToPx(Context context, int dp) {
		// Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which gives 8.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** Scaled pixels to pixels. */
	public static float toPx(Context context, float sp) {
		// Uses the scaled density, so the result follows the user's font size setting.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}
}
