/*
 * A KeepService that, like the activity, creates a CityWeatherManager in onCreate and passes the
 * city-list, save, fetch and refresh calls on to it. onBind returns null, so it works only as a
 * started service. resolveCity saves a City built from a looked-up Place and marked with location
 * 1.
 */
package com.sydelix.weather;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sydelix.city.City;
import com.sydelix.plugin.KeepService;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;

import java.util.List;

public class BaseService extends KeepService implements CityLookupCallback {
    CityWeatherManager controller;
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context field is null until onCreate has run.
        context = this;
        controller = new CityWeatherManager(this, this);
        controller.updateResolver();
    }
    public void startUpdates() {
    	controller.startRefresh();
    }
    public List getCityList() {
        return controller.loadSavedCities();
    }
    public void refreshWeather() {
        controller.checkLocation();
    }
    
    protected void addCity(City city) {
        controller.saveCity(city);
    }
    
    public WeatherInfo loadWeatherInfo(City city, boolean forceRefresh) {
        return controller.fetchWeather(city, forceRefresh);
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }

    @Override
    public void onLookupFailed() {
    }

    @Override
    public City resolveCity(Place place) {
        City city = new City(place.city, place.id);
        city.setLatitude(place.latitude);
        city.setLongitude(place.longitude);
        city.setLocation(1);
        addCity(city);
        return city;
    }

}
