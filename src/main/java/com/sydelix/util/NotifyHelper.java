/*
 * Reuses the manufacturer check of FeatureSwitch, so the notification hint appears on exactly the
 * devices that get the help page.
 */
package com.sydelix.util;

import android.content.Context;

public class NotifyHelper {

	/**
	 * Devices whose system stops apps from starting by themselves (MIUI) get the hint to allow
	 * the app's notifications and auto start.
	 */
	public static boolean shouldNotify(Context context) {
		return FeatureSwitch.shouldShowMinuHelp(context);
	}
}
