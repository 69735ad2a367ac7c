/*
 * Sends analytics events that always carry a fixed set of device fields (IMEI, time, version, MAC,
 * channel, SIM country) plus caller-given key/value pairs. reportCityEvent fills those pairs from
 * a City and the source index from WeatherProviderFactory.
 */
package com.sydelix.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sydelix.city.City;
import com.sydelix.sdk.util.MacAddressUtil;
import com.sydelix.weather.data.WeatherProviderFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
	public static void reportCityEvent(Context context, String eventName, City city) {
		reportEvent(context, eventName, 1, "Name", city.getName(), "PostID",
				city.getPostId(), "source", WeatherProviderFactory.getSourceIndex(context));
	}
	
	/**
	 * Returns without sending when context is null; num is passed to the agent as the event's
	 * numeric value.
	 */
	public static void reportEvent(Context context, String eventId, int num, Object ... args) {
		if (context == null) return;
		
		Map map = new HashMap<String, Object>();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		map.put("IMEI", tm.getDeviceId());
		map.put("TIME", new java.util.Date(System.currentTimeMillis()).toGMTString());
		map.put("Version", com.sydelix.sdk.util.DeviceInfo.loadVersionCode(context));
		map.put("MAC", MacAddressUtil.getMacAddress(context));
		map.put("CHN", com.sydelix.sdk.util.DeviceInfo.getChannel(context));
		map.put("ISO", com.sydelix.sdk.util.DeviceInfo.getSimCountrySafe(context));
		
		if (args != null && args.length > 0) {
			// args alternate key, value, key, value...
			String key = "";
			int n = 1;
			for (Object op : args) {
				// Odd positions are keys and even ones values: a null key drops its pair, a null
				// value is stored as the text null, and a trailing key with no value is ignored,
				// so ("a", null, null, 5) adds only a=null.
				if (n%2==1) {
					if (op != null) {
						key = op.toString();
					} else {
						key = null;
					}
				} else {
					String value = (op == null) ? "null" : op.toString();
					if (key != null) {
						map.put(key, value);
					}
				}			
				n++;
			}
		}
		MobclickAgent.onEventValue(context, eventId, map, num);		
	}
}
