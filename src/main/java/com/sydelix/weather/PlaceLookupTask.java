/*
 * Turns a located position into a weather-provider Place off the main thread and reports the
 * outcome on the UI thread. With FeatureSwitch on, it searches by the location name with the 市
 * suffix removed; otherwise it searches by latitude and longitude. The first search result goes to
 * resolveCity when it has both an id and a city. Anything else, including no request or no
 * results, goes to onLookupFailed.
 */
package com.sydelix.weather;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sydelix.city.LocationPlace;
import com.sydelix.util.FeatureSwitch;
import com.kk.weather.Request;
import com.kk.weather.bean.Place;

import java.util.List;

final class PlaceLookupTask extends AsyncTask<LocationPlace, Void, Place> {
    final CityWeatherManager owner;
    CityLookupCallback callback;

    @Override
    protected Place doInBackground(LocationPlace... params) {
        return lookupPlace(params);
    }

    @Override
    protected void onPostExecute(Place result) {
        onPlaceFound(result);
    }

    public PlaceLookupTask(CityWeatherManager owner, CityLookupCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    protected Place lookupPlace(LocationPlace... params) {
        Place place = null;

        LocationPlace loc = params[0];
        Request request = null;
        if (FeatureSwitch.isEnabled(owner.context)) {
            if (!TextUtils.isEmpty(loc.name) || loc.name != null) {
                request = new Request(loc.name.replace("市", ""));
            }
        } else {
            if (!TextUtils.isEmpty(loc.name) || loc.name != null) {
                request = new Request(loc.latitude, loc.longitude);
            }
        }
        if (request != null) {
            // The provider is fetched on first use and kept on the owner, so later lookups from
            // the same manager reuse it.
            if (owner.weatherSource == null) {
                owner.weatherSource = owner.getWeatherSource();
            }
            List<Place> placeList = owner.weatherSource.searchPlaces(request);
            if (placeList != null && placeList.size() > 0) {
                if (FeatureSwitch.isEnabled(owner.context)) {
                    // The result's city is replaced by the search keyword with the suffix stripped
                    // and single quotes doubled, as in SQL string literals.
                    placeList.get(0).city = request.keyword.replace("市", "").replace("'", "''");
                }
                place = placeList.get(0);
            }
        }
        return place;
    }

    protected void onPlaceFound(Place result) {
        if (result != null && !TextUtils.isEmpty(result.id) && !TextUtils.isEmpty(result.city)) {
            if (callback != null) {
                callback.resolveCity(result);
            }
        } else {
            if (callback != null) {
                callback.onLookupFailed();
            }
        }
        super.onPostExecute(result);
    }
}
