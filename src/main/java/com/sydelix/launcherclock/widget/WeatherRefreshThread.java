/*
 * Background thread that, when a network is available and more than one city is listed, loads
 * weather for each city in turn, sleeping three seconds after each. A null list, or one with a
 * single city or none, makes it return without loading.
 */
package com.sydelix.launcherclock.widget;

import com.sydelix.city.City;
import com.sydelix.sdk.util.HttpUtil;

import java.util.List;

public class WeatherRefreshThread extends Thread {

    final AnalogClockService service;
    public WeatherRefreshThread(AnalogClockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!HttpUtil.isNetworkAvailable(service)) {
            return;
        }

        List<City> citys = service.getCityList();

        if (citys == null || citys.size() <= 1) {
            return;
        }

        for (City city : citys) {
            service.loadWeatherInfo(city, true);
            try {
                // An interrupt only ends the current pause, and the loop goes on to the next city.
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
};
