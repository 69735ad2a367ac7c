/*
 * Stops the WeatherUpdateService when a message with what 0 arrives; any other message is passed
 * to the base handler without action.
 */
package com.sydelix.launcherclock.widget;

import android.os.Handler;
import android.os.Message;

class DelayedStopHandler extends Handler {

    final WeatherUpdateService service;

    DelayedStopHandler(WeatherUpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                service.stopSelf();
                break;
        }
        super.handleMessage(msg);
    }
}
