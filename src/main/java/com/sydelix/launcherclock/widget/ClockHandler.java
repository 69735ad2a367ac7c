/*
 * Runs on the service's thread and dispatches the service's two message codes. Code 0 redraws the
 * widget, and code 1 starts a WeatherRefreshThread so the refresh runs off this thread. Other
 * codes are ignored.
 */
package com.sydelix.launcherclock.widget;

import android.os.Handler;
import android.os.Message;

class ClockHandler extends Handler {

    final AnalogClockService service;

    ClockHandler(AnalogClockService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: // redraw the widget
                service.updateWidget();
                break;
            case 1: // refresh the weather
                new WeatherRefreshThread(service).start();
                break;
            default:
                break;
        }
    }
}
