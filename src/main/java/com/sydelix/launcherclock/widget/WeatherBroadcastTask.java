/*
 * Fetches weather for one city in the background and broadcasts the outcome by reusing the
 * caller's intent. A usable result goes out as the update action with the WeatherInfo as a
 * Parcelable extra, and anything else goes out as the fail action. After sending, it posts message
 * 0 to the service's retryHandler with a one-second delay.
 */
package com.sydelix.launcherclock.widget;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.sydelix.city.City;
import com.sydelix.weather.CityWeatherManager;
import com.kk.weather.bean.WeatherInfo;

class WeatherBroadcastTask extends AsyncTask<City, Void, WeatherInfo> {
    final WeatherUpdateService service;
    Context context;
    Intent intent;
    public WeatherBroadcastTask(WeatherUpdateService service, Context context, Intent intent) {
        this.service = service;
        this.context = context;
        this.intent = intent;
    }
    @Override
    protected WeatherInfo doInBackground(City... params) {
        return fetchWeather(params);
    }
    protected WeatherInfo fetchWeather(City... args) {
        WeatherInfo wi = null;
        try {
            // Any exception from the fetch leaves the result null, so it is reported through the
            // fail action.
            wi = CityWeatherManager.fetchWeatherFromContext(context, args[0], true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return wi;
    }

    @Override
    protected void onPostExecute(WeatherInfo result) {
        broadcastResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void broadcastResult(WeatherInfo result) {
        // A result marked unavailable is treated the same as null.
        if (result != null && !result.isUnavailable()) {
            intent.setAction("com.sydelix.WeatherUpdateService.update");
            intent.putExtra("args.weather", (Parcelable) result);
        } else {
            intent.setAction("com.sydelix.WeatherUpdateService.fail");
        }
        context.sendBroadcast(intent);
        // The delayed message is sent on both the success and the failure path.
        service.retryHandler.sendEmptyMessageDelayed(0, 1000);
        super.onPostExecute(result);
    }

}
