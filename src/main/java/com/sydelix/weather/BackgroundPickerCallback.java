/*
 * Responds to a switch control on the weather screen, logging an analytics event for each
 * direction. Switching off posts message 0 to the activity's handler. Switching on opens the
 * background browser. isSwitchable maps a choice number to a theme colour on the activity, and
 * starts the background switch animation when colour backgrounds are in use.
 */
package com.sydelix.weather;

import android.content.Intent;

import com.sydelix.online.WeatherBgMain;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.Analytics;
import com.sydelix.view.SwitchStateListener;

class BackgroundPickerCallback implements SwitchStateListener {
    final WeatherUIMain activity;

    BackgroundPickerCallback(WeatherUIMain activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchOff() {
        activity.handler.sendEmptyMessage(0);
        Analytics.reportEvent(activity.context, "to_app_market", 1, new Object[0]);
    }

    @Override
    public void onSwitchOn() {
        activity.startActivity(new Intent(activity.context, WeatherBgMain.class));
        Analytics.reportEvent(activity.context, "view_more_background", 1, new Object[0]);
    }

    @Override
    public boolean isSwitchable(int which) {
        // Choices 1 to 8 each set their own colour. Any other value, including 0, falls back to
        // the same colour as choice 3.
        switch (which) {
            case 1:
                activity.color = 0xff00bcd4;
                break;
            case 2:
                activity.color = 0xff00a9f5;
                break;
            case 3:
                activity.color = 0xff5c6bc2;
                break;
            case 4:
                activity.color = 0xff34495e;
                break;
            case 5:
                activity.color = 0xff9a59b5;
                break;
            case 6:
                activity.color = 0xff0fb9a5;
                break;
            case 7:
                activity.color = 0xffff7e17;
                break;
            case 8:
                activity.color = 0xffff6656;
                break;
            default:
                activity.color = 0xff5c6bc2;
                break;
        }
        // The default here is 1, unlike the 0 default in BackgroundLoadTask. An unset preference
        // therefore counts as colour mode, and the method returns true.
        int bgIsColor = PrefsUtil.getInt(activity.context, "bg_is_color", 1);
        boolean result = false;
        if (bgIsColor == 1) {
            activity.animateBackgroundSwitch();
            result = true;
        }
        return result;
    }
}
