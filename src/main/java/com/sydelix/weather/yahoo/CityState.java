/*
 * Writes the city-changed flag to the app's preferences, where other screens can read it.
 */
package com.sydelix.weather.yahoo;

import android.content.Context;

import com.sydelix.sdk.util.PrefsUtil;

/** Marks that the chosen city changed, for the screens that reload on it. */
class CityState {
    static void setChanged(Context context, boolean changed) {
        PrefsUtil.putBoolean(context, "city.changed", changed);
    }
}
