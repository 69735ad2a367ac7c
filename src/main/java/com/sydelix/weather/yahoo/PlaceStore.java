/*
 * Preference-backed helpers for the older city picker: the locating flag, the saved place's woeId
 * and name, and conversion from the weather source's Place.
 */
package com.sydelix.weather.yahoo;

import android.content.Context;

import com.kk.weather.yahoo.been.Place;
import com.sydelix.sdk.util.PrefsUtil;

/** The place the older city picker chose, and whether it is still looking for the current one. */
class PlaceStore {
    static final String LOCATING = "place.locating";

    static boolean isLocating(Context context) {
        return PrefsUtil.getBoolean(context, LOCATING, false);
    }

    static void setLocating(Context context, boolean locating) {
        PrefsUtil.putBoolean(context, LOCATING, locating);
    }

    static void save(Context context, Place place) {
        // Only woeId and name are kept; coordinates are not saved.
        PrefsUtil.putString(context, "place.woeid", place.woeId);
        PrefsUtil.putString(context, "place.name", place.name);
    }

    /** The weather source's place as the older picker's place. */
    static Place fromSource(com.kk.weather.bean.Place found) {
        Place place = new Place(found.city, found.id);
        place.latitude = found.latitude;
        // Coordinates are copied; the source place's other fields, such as province, are not.
        place.longitude = found.longitude;
        return place;
    }
}
