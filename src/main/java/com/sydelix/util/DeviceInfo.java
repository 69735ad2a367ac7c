/*
 * Reads device facts: a query-string fragment with the IMEI and fixed device, version and source
 * values, and the screen size in pixels. The size is measured once from the default display and
 * kept in a static field, so later calls return that first value.
 */
package com.sydelix.util;

import android.content.Context;
import android.graphics.Point;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {
	
	static Point screenSize;
	
	public static String getDeviceInfoParams(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String device = "pisces";
		String miuiVersion = "JXCCNBD20.0";
		String modDevice = "";
		String source = "miuiWeatherApp";
		String params = String.format("&imei=%s&device=%s&miuiVersion=%s&modDevice=%s&source=%s", imei, device, miuiVersion, modDevice, source);
		return params;
	}
	
	/**
	 * Calls getScreenSize only to fill screenSize; the width is then read from the field, not from
	 * the return value.
	 */
	public static int getScreenWidth(Context context) {
		if (screenSize == null) {
			getScreenSize(context);
		}
		return screenSize.x;
	}
	
	public static int getScreenHeight(Context context) {
		if (screenSize == null) {
			getScreenSize(context);
		}
		return screenSize.y;
	}
	
	public static Point getScreenSize(Context context) {
		if (screenSize != null) return screenSize;
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		
		screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
		return screenSize;
	}

}
