package com.sydelix.weather;

import android.app.ActivityManager;
import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

/**
 * Decides which beauty prompt to show, and only if this activity is on top. Pref 0 shows the
 * colour dialog and pref 1 the snackbar. After a prompt, isActive is cleared so no further
 * refreshes are scheduled.
 */
class TopActivityChecker implements Runnable {

    /**
     * The app context
     */
    final WeatherUIMain context;

    // The top activity in stack
    String topActivityName;

    TopActivityChecker(WeatherUIMain context) {
        this.context = context;
        this.topActivityName = null;
    }

    @Override
    public void run() {
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        // The first running task is the foreground one, and its top activity is matched below by
        // class-name substring.
        topActivityName = am.getRunningTasks(3).get(0).topActivity.getClassName();

        if (topActivityName.contains("WeatherUIMain")) {
            int count = PrefsUtil.getInt(this.context.context, "App.pref.beauty.notify", 0);
            if (count == 0) {
                if (this.context.isActive) {
                    this.context.showColorDialog();
                    this.context.isActive = false;
                }

            } else if (count == 1) {
                if (this.context.isActive) {
                    this.context.showBeautySnackbar();
                    this.context.isActive = false;
                }
            }

        } else {
            // When another activity is on top, the check is retried through onResume.
            this.context.refreshOnResume = true;
        }
    }
}
