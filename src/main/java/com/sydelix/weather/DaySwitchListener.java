/*
 * Answers the slide switch bound in WeatherFragment.bindWeatherData. Each side saves a preference
 * flag, brings the hour list back over the failure text if it was hidden, and has the shared hour
 * adapter redraw before the emptiness check runs.
 */
package com.sydelix.weather;

import android.view.View;

import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.view.SwitchActionListener;

class DaySwitchListener implements SwitchActionListener {

	final WeatherFragment fragment;
	
	DaySwitchListener(WeatherFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSwitchOn() {
		// Switching on stores false. bindWeatherData sets the switch to the negation of this flag,
		// so the chosen side is restored on the next bind.
		PrefsUtil.putBoolean(fragment.activity, "App.pref.show.dayweather",
				false);
		if (fragment.hourList.getVisibility() == View.GONE) {
			fragment.hourList.setVisibility(View.VISIBLE);
			fragment.hourFailedText.setVisibility(View.GONE);
		}
		fragment.hourAdapter.notifyDataSetChanged();

		// Shows the list first, then swaps in the failure text when there are no hours. The off
		// side checks days instead.
		if (null != fragment.weatherData && fragment.weatherData.getHourCount() == 0) {
			fragment.hourList.setVisibility(View.GONE);
			fragment.hourFailedText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSwitchOff() {
		PrefsUtil.putBoolean(fragment.activity, "App.pref.show.dayweather",
				true);
		if (fragment.hourList.getVisibility() == View.GONE) {
			fragment.hourList.setVisibility(View.VISIBLE);
			fragment.hourFailedText.setVisibility(View.GONE);
		}
		fragment.hourAdapter.notifyDataSetChanged();

		if (null != fragment.weatherData && fragment.weatherData.getDayCount() == 0) {
			fragment.hourList.setVisibility(View.GONE);
			fragment.hourFailedText.setVisibility(View.VISIBLE);
		}
	}

}
