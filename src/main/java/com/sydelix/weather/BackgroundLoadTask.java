/*
 * Builds the weather-screen background off the main thread and applies it with a matching
 * status-bar tint. The constructor reads the "bg_is_color" preference once. doInBackground takes a
 * background index as its first parameter and produces either a gradient or an indexed weather
 * drawable, sized to the activity's screen. onPostExecute sets the drawable on the activity's
 * background view and clears the activity's backgroundTask reference.
 */
package com.sydelix.weather;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.CityUtils;
import com.sydelix.util.WeatherBackgrounds;

class BackgroundLoadTask extends AsyncTask<Integer, Void, Drawable> {
    final WeatherUIMain activity;
    int bgIsColor;
    int bgIndex;

    public BackgroundLoadTask(WeatherUIMain activity) {
        this.activity = activity;
        bgIsColor = PrefsUtil.getInt(activity.context, "bg_is_color", 0);
    }

    @Override
    protected Drawable doInBackground(Integer... params) {
        return loadBackground(params);
    }

    @Override
    protected void onPostExecute(Drawable result) {
        applyBackground(result);
    }

    protected Drawable loadBackground(Integer... params) {
        bgIndex = params[0];
        Drawable target;
        // A colour preference of 1 or any negative index selects the gradient. bgIndex is then
        // forced to -1 so that applyBackground picks the matching tint.
        if (bgIsColor == 1 || bgIndex < 0) {
            bgIndex = -1;
            target = WeatherBackgrounds.createGradientDrawable(activity.context, activity.screenWidth,
                    activity.screenHeight);
        } else {
            target = WeatherBackgrounds.getWeatherDrawable(activity.context, bgIndex, activity.screenWidth,
                    activity.screenHeight);
        }
        return target;
    }

    protected void applyBackground(Drawable target) {
        if (null != target) {
            activity.weatherBackground.setImageDrawable(target);

            // The final else is reached only when bgIsColor is neither 0 nor 1 and the index is
            // non-negative.
            if (bgIsColor == 0 && bgIndex >= 0) {
                String color = "#5c6bc2";
                CityUtils.applyStatusBarTint(activity.context, activity.statusBarView, color);
            } else if (bgIsColor == 1 || bgIndex < 0){
                String color = WeatherBackgrounds.getColorHex(activity.context);
                CityUtils.applyStatusBarTint(activity.context, activity.statusBarView, color);
            } else {
                String color = "#000000";
                CityUtils.applyStatusBarTint(activity.context, activity.statusBarView, color);
            }
        }
        super.onPostExecute(target);
        this.activity.backgroundTask = null;
    }
}
