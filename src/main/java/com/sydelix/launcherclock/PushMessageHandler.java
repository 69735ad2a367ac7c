/*
 * Receives push callbacks from the SDK. Version updates may carry a weather key, which is handed
 * to WeatherChecker for validation, and plain string messages toggle preferences and notify the
 * UI. Each message is compared exactly, and unknown messages are ignored.
 */
package com.sydelix.launcherclock;

import android.content.Context;
import android.content.Intent;

import com.sydelix.launcherclock.check.WeatherChecker;
import com.sydelix.plugin.AppListActivity;
import com.sydelix.sdk.PushCallback;
import com.sydelix.sdk.SchemeActivity;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ShortcutUtil;
import com.sydelix.sdk.version.VersionResponse;
import com.sydelix.weather.WeatherUIMain;

public class PushMessageHandler implements PushCallback {
	@Override
	public void onPushUpdate(Context context, VersionResponse response, byte[] buffer) {
        handleUpdate(context, response, buffer);
	}

    public static void handleUpdate(Context context, VersionResponse response, byte[] buffer) {
        // A null response carries nothing to act on.
        if (response == null) {
            return;
        }

        if (response.hasWeatherKey()) {
            try {
                String data = response.getWeatherKey();
                // The check runs on its own thread, and WeatherChecker must be created on a thread
                // that has a Looper.
                new WeatherChecker(context, data).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public void onPushMessage(Context context, String message) {
		if ("sc_applist_add".equals(message)) {
			// The pref of the same name records that the shortcut was added, so repeating the
			// message adds it only once.
			if (!PrefsUtil.getBoolean(context, "sc_applist_add", false)) {
				ShortcutUtil.addShortcut(context, SchemeActivity.buildActivityUri(context, AppListActivity.class),
										 R.string.app_market, R.drawable.you_market_icon);
				PrefsUtil.putBoolean(context, "sc_applist_add", true);
			}
		} else if ("menu_applist_show".equals(message)) {
			// The pref is written before the broadcast so receivers read the new value.
			PrefsUtil.putBoolean(context, "menu_applist", true);
			context.sendBroadcast(new Intent(WeatherUIMain.menuUpdateAction));
		} else if ("menu_applist_hide".equals(message)) {
			PrefsUtil.putBoolean(context, "menu_applist", false);
			context.sendBroadcast(new Intent(WeatherUIMain.menuUpdateAction));
		} else if ("noti_weather_show".equals(message)) {
			PrefsUtil.putBoolean(context, "show_noti", true);
			// Both AnalogClockManager.onReceive and the clock service's receiver filter handle
			// this action.
			context.sendBroadcast(new Intent("com.sydelix.clock.updatenofiti"));
		} else if ("noti_weather_hide".equals(message)) {
			PrefsUtil.putBoolean(context, "show_noti", false);
			context.sendBroadcast(new Intent("com.sydelix.clock.updatenofiti"));
		}
	}
}
