/*
 * Wraps fetchWeather(true) on the held WeatherFragment so the call can be passed wherever a
 * Runnable is run.
 */
package com.sydelix.weather;

/**
 * Starts an automatic fetch, which cancels any fetch already running.
 */
class AutoFetchRunnable implements Runnable {
	
	final WeatherFragment fragment;
	
	AutoFetchRunnable(WeatherFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.fetchWeather(true);
	}
}
