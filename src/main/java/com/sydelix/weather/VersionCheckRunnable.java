/*
 * Runnable that defers the main screen's version check until some thread or handler runs it.
 */
package com.sydelix.weather;

/**
 * When run, starts the main screen's version check, passing true.
 */
class VersionCheckRunnable implements Runnable {
	 
	VersionCheckRunnable(WeatherUIMain weatherUIMain) {
		this.weatherUIMain = weatherUIMain;
	}

	@Override
	public void run() {
		weatherUIMain.startVersionCheck(true);
	}
	
	/**
	 * Set once in the constructor; the runnable keeps the screen referenced until it runs.
	 */
	final WeatherUIMain weatherUIMain;

}
