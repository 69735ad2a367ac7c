/*
 * Receives the outcome of a place lookup, either a resolved place or a failure.
 */
package com.sydelix.weather;

import com.sydelix.city.City;
import com.kk.weather.bean.Place;

public interface CityLookupCallback {
    City resolveCity(Place place);
    void onLookupFailed();
}
