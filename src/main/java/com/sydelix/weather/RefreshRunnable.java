/*
 * Runnable that scheduleRefresh posts; when its delay expires it calls the activity's
 * onDelayedRefresh.
 */
package com.sydelix.weather;

class RefreshRunnable implements Runnable {

    final WeatherUIMain activity;

    RefreshRunnable(WeatherUIMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onDelayedRefresh();
    }
}
