/*
 * Starts CityActivity from the WeatherUIMain passed in at construction, building the intent with
 * that object's context field whenever run is called.
 */
package com.sydelix.weather;

import android.content.Intent;

import com.sydelix.city.CityActivity;

class OpenCityRunnable implements Runnable {

	OpenCityRunnable(WeatherUIMain weatherUIMain) {
		this.weatherUIMain = weatherUIMain;
	}

	@Override
	public void run() {
		weatherUIMain
				.startActivity(new Intent(weatherUIMain.context, CityActivity.class));
	}

	final WeatherUIMain weatherUIMain;

}
