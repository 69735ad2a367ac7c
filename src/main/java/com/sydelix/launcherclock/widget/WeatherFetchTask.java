/*
 * Refreshes the clock's weather for the first city in the service's list. onPreExecute reads the
 * unit preference on the main thread. doInBackground loads the weather and wraps it in a
 * WeatherInfoEx. onPostExecute stores it on the service, caches it, hands it to the theme loader
 * and redraws.
 */
package com.sydelix.launcherclock.widget;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sydelix.city.City;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.weather.data.WeatherInfoEx;
import com.kk.weather.bean.WeatherInfo;

import java.util.List;

class WeatherFetchTask extends AsyncTask<Boolean, Void, WeatherInfoEx> {

    final AnalogClockService service;
    WeatherFetchTask(AnalogClockService service) {
        this.service = service;
    }

    @Override
    protected WeatherInfoEx doInBackground(Boolean... params) {
        return fetchWeather(params);
    }

    @Override
    protected void onPostExecute(WeatherInfoEx result) {
        applyWeather(result);
    }

    /**
     * Set in onPreExecute before doInBackground reads it, and defaults to Celsius.
     */
    boolean celsius = true;
    @Override
    protected void onPreExecute() {
        celsius = PrefsUtil.getBoolean(service.context, "setup.unit.temp", true);
        super.onPreExecute();
    }

    protected WeatherInfoEx fetchWeather(Boolean... args) {
        WeatherInfoEx wiEx = null;
        // With no network the result is null, so applyWeather only clears refreshing.
        if (!HttpUtil.isNetworkAvailable(service)) {
            return wiEx;
        }

        List<City> cities = service.getCityList();
        if (!cities.isEmpty()) {
            boolean forcePosUpdate = false;
            City cityToLoad = cities.get(0);
            // Example: the current post id is A and the list head is B, so forcePosUpdate is true;
            // a null current city also sets it.
            if (service.city == null || !TextUtils.equals(service.city.getPostId(), cityToLoad.getPostId())) {
                forcePosUpdate = true;
            }
            service.city = cityToLoad;
            WeatherInfo wi;
            try {
                wi = service.loadWeatherInfo(service.city, true);
            } catch (Exception e) {
                e.printStackTrace();
                wi = null;
            }

            // If the fetch fails and the city is unchanged, the result stays null and the old
            // weather remains; after a city change, an empty entry shows the new city's name
            // instead.
            if (wi != null && !wi.isUnavailable()) {
                wiEx = new WeatherInfoEx(service.context, wi, service.city.getName(), celsius);
            } else if (forcePosUpdate) {
                // City changed: show an empty weather entry.
                wiEx = new WeatherInfoEx(service.context, null, service.city.getName(), celsius);
            }
        }
        return wiEx;
    }

    protected void applyWeather(WeatherInfoEx result) {
        service.refreshing = false;
        // refreshing is cleared even when there is no result, so the refreshing state always ends.
        if (result != null) {
            service.weatherInfo = result.getWeatherInfo();

            service.cacheWeather();

            service.themeLoader.setWeatherData(result);
            service.scheduleRedraw();
        }
        super.onPostExecute(result);
    }

}
