/*
 * Handles broadcasts for WeatherUIMain. A locale change finishes the activity, and the menu action
 * reloads the side menu's cities. The app-icon action shows the parcelled AppIcon, and
 * show_color_dialog_or_snackbar calls scheduleRefresh(10).
 */
package com.sydelix.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydelix.sdk.push.AppIcon;

/**
 *	WeatherUIMain上附加的广播接收器
 */
class MainEventReceiver extends BroadcastReceiver {
	final WeatherUIMain activity;

	MainEventReceiver(WeatherUIMain activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		final String action = intent.getAction();
		if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
			activity.finish();
		} else if (WeatherUIMain.menuUpdateAction.equals(action)) {
			// The reload is skipped until both the adapter and the cities list exist.
			if (null != activity.sideMenuAdapter) {
				if (null != activity.cities) {
					activity.sideMenuAdapter.loadCities(activity.cities);
				}
			}
		} else if (WeatherUIMain.appIconAction.equals(action)) {
			final AppIcon ai = intent.getParcelableExtra(AppIcon.TAG);
			activity.showAppIcon(ai);
		} else if ("show_color_dialog_or_snackbar".equals(action)) {
			activity.scheduleRefresh(10);
		}
	}
}
