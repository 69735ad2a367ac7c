package com.sydelix.weather;

/**
 * Posted by scheduleRefresh. It adds another 1 s before the top-activity check runs.
 */
class RefreshRunnable implements Runnable {

    /**
     * The app context
     */
    final WeatherUIMain context;

    RefreshRunnable(WeatherUIMain context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.onDelayedRefresh();
    }
}
