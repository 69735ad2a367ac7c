/*
 * Passes SlideSwitch state changes to its listener on this handler's thread: what 1 means on, and
 * any other value means off. SwitchAnimRunnable sends a message only when the listener was set.
 */
package com.sydelix.view;

import android.os.Handler;
import android.os.Message;

class SwitchHandler extends Handler{
    final SlideSwitch slideSwitch;

    SwitchHandler(SlideSwitch slideSwitch){
        this.slideSwitch = slideSwitch;
    }

    @Override
    public void handleMessage(Message message){
        if (message.what == 1) {
            this.slideSwitch.listener.onSwitchOn();
        }
        else {
            this.slideSwitch.listener.onSwitchOff();
        }
    }
}
