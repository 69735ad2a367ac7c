/*
 * Loads the app icon off the main thread and hands it to the activity: doInBackground calls
 * loadAppIcon, then onPostExecute runs on the UI thread and passes the result to showAppIcon.
 */
package com.sydelix.weather;

import android.os.AsyncTask;

import com.sydelix.sdk.push.AppIcon;

class AppIconLoadTask extends AsyncTask<Void, Void, AppIcon> {
    final WeatherUIMain activity;

    AppIconLoadTask(WeatherUIMain activity) {
        this.activity = activity;
    }

    @Override
    protected AppIcon doInBackground(Void... params) {
        return loadAppIcon(params);
    }

    @Override
    protected void onPostExecute(AppIcon result) {
        applyAppIcon(result);
    }

    protected AppIcon loadAppIcon(Void... params) {
        return AppIcon.load(activity.context);
    }

    protected void applyAppIcon(AppIcon icon) {
        activity.showAppIcon(icon);
        super.onPostExecute(icon);
    }
}
