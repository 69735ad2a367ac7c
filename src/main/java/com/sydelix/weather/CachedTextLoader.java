/*
 * Subclass of WeatherTemplate that adds no behaviour of its own: the constructor and renderWeather
 * both pass straight through to the superclass.
 */
package com.sydelix.weather;

import android.content.Context;

import com.kk.data.provider.WeatherTemplate;

public class CachedTextLoader extends WeatherTemplate {
    
    public CachedTextLoader (Context context, String provider) {
        super(context, provider);
    }

    @Override
    public String renderWeather(String weather) {
        return super.renderWeather(weather);
    }
}
