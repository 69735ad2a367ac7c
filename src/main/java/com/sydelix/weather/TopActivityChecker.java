/*
 * Delayed check that shows the "beauty" prompts only while WeatherUIMain is on top of the task
 * stack. The prompt stage comes from the App.pref.beauty.notify preference, and the prompt runs
 * only while the activity's isActive flag is still set. When another activity is on top, it sets
 * refreshOnResume so the next onResume schedules the check again.
 */
package com.sydelix.weather;

import android.app.ActivityManager;
import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

class TopActivityChecker implements Runnable {

    final WeatherUIMain activity;

    // The top activity in stack
    String topActivityName;

    TopActivityChecker(WeatherUIMain activity) {
        this.activity = activity;
        this.topActivityName = null;
    }

    @Override
    public void run() {
        ActivityManager am = (ActivityManager) this.activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the first running task in the returned list.
        topActivityName = am.getRunningTasks(3).get(0).topActivity.getClassName();

        if (topActivityName.contains("WeatherUIMain")) {
            int count = PrefsUtil.getInt(this.activity.context, "App.pref.beauty.notify", 0);
            // Stage 0 shows the color dialog, which advances the stage to 1; stage 1 shows the
            // snackbar, which advances it to 2; any other stage shows nothing. Clearing isActive
            // stops scheduleRefresh from posting again, so at most one prompt appears per activity
            // instance.
            if (count == 0) {
                if (this.activity.isActive) {
                    this.activity.showColorDialog();
                    this.activity.isActive = false;
                }

            } else if (count == 1) {
                if (this.activity.isActive) {
                    this.activity.showBeautySnackbar();
                    this.activity.isActive = false;
                }
            }

        } else {
            this.activity.refreshOnResume = true;
        }
    }
}
