/*
 * Timer job that updates weather only while Wi-Fi is available. Auto-positioning takes precedence
 * and calls refreshWeather; otherwise requestWeather runs only if the Wi-Fi switch setting is on.
 */
package com.sydelix.launcherclock.widget;

import com.sydelix.sdk.util.HttpUtil;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

    final AnalogClockService service;

    RefreshTimerTask(AnalogClockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (HttpUtil.isWifiAvailable(service)) {
            if (service.isAutoPosition()) {
                service.refreshWeather();
            } else if (service.isWifiSwitchOn()) {
                service.requestWeather();
            }
        }
    }
}
