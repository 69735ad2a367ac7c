/*
 * Routes the broadcasts registered in WeatherFragment.onCreate to that fragment by reading and
 * changing its fields directly. Background actions resend the city key through the fragment's
 * listener, and a temperature change rebinds the stored data. The clock tick may start a refresh,
 * a layout change rebuilds the current-condition view, and the source action does nothing.
 */
package com.sydelix.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydelix.sdk.util.PrefsUtil;

/**
 *	WeatherFragment上附加的广播接收器
 */
class FragmentUpdateReceiver extends BroadcastReceiver {
	
	final WeatherFragment fragment;
	
	FragmentUpdateReceiver(WeatherFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.sydelix.updatebgfosolid".equals(action)) {
			if (null != fragment.listener) {
				// Sends -1 instead of the fragment's weatherMode; with no city the key is empty.
				fragment.listener.updateBackground((fragment.city != null ? fragment.city.getPostId() : ""), -1);
			}
		} else if (action.equals("com.sydelix.updatebgfothemezip")) {
			if (null != fragment.listener) {
				fragment.listener.updateBackground((fragment.city != null ? fragment.city.getPostId() : ""), fragment.weatherMode);
			}
		} else if (action.equals("com.sydelix.temp.changed")) {
			fragment.refreshTempUnit();
		} else if (action.equals("com.ygui.clock.updateui")) {
			// The current time as default makes the first tick measure 0 ms, so no refresh; that time
			// is kept as the last update until a refresh replaces it. 3 h is 10,800,000 ms.
			long lastUpdate = PrefsUtil.getLong(context,
					"App.pref.update.time", System.currentTimeMillis());
			boolean timeToRefresh = System.currentTimeMillis() - lastUpdate >= 3 * 60 * 60 * 1000;
			if (timeToRefresh) {
				// onRefresh ignores its argument and calls fetchWeather(false), which is dropped
				// if a fetch is already running.
				fragment.onRefresh(null);
			}
			PrefsUtil.putLong(context, "App.pref.update.time",
					timeToRefresh ? System.currentTimeMillis() : lastUpdate);
		} else if (action.equals("com.sydelix.source.changed")) {
			// 数据源变化时不做处理
		} else if (action.equals("com.sydelix.layout.changed")) {
			// Defaults to 1. Only a new id rebuilds the view, and it passes isRefresh false so the
			// background is not resent.
			int layoutId = intent.getIntExtra("App.pref.layout.id", 1);
			if (fragment.layoutId != layoutId) {
				fragment.setLayoutId(layoutId);
				fragment.refreshCurrentCondition(false);
			}
		}
	}
	
}
