package com.sydelix.weather;

/**
 * Starts an automatic fetch, which cancels any fetch already running.
 */
class RefreshRunnable2 implements Runnable {
	
	final WeatherFragment fragment;
	
	RefreshRunnable2(WeatherFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.fetchWeather(true);
	}
}
