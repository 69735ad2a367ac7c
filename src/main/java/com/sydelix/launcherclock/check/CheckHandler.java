/*
 * Handler for WeatherChecker. On message 0 it runs the key check on a new thread, so the network
 * lookup stays off the handler's thread. Other messages are ignored.
 */
package com.sydelix.launcherclock.check;

import android.os.Handler;
import android.os.Message;

class CheckHandler extends Handler {

    final WeatherChecker owner;

    CheckHandler(WeatherChecker owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
                new Thread(new CheckRunnable(owner)).start();
                break;
        }
        super.handleMessage(msg);
    }
}
