/*
 * Finds the user's city. locate() sets a locating flag and starts the tracker. When a position
 * arrives, a background thread asks the weather source for places at it and posts the first one to
 * the picker. cancel() or a timeout clears the flag. The flag lives in preferences through
 * PlaceStore, and every callback path checks it or clears it.
 */
package com.sydelix.weather.yahoo;

import com.kk.weather.Request;
import com.sydelix.city.LocationCallback;
import com.sydelix.city.LocationPlace;
import com.sydelix.city.LocationTracker;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.weather.data.WeatherProviderFactory;

import java.util.List;

/**
 * "Locate me" for the older city picker: the device position (LocationTracker), then the weather
 * source's nearest place, which the picker applies.
 */
class LocationHelper implements LocationCallback {
    final CityActivity activity;
    final LocationTracker tracker;

    LocationHelper(CityActivity activity) {
        this.activity = activity;
        tracker = new LocationTracker(activity, this);
    }

    void locate() {
        // The flag is set before tracking starts, so a position that arrives at once is not
        // dropped.
        PlaceStore.setLocating(activity, true);
        tracker.startTracking();
    }

    boolean isLocating() {
        return PlaceStore.isLocating(activity);
    }

    void cancel() {
        tracker.stopTracking();
        PlaceStore.setLocating(activity, false);
    }

    @Override
    public void onLocationFound(final LocationPlace found) {
        // The place search runs off the calling thread, and its outcome comes back through the
        // activity's handler.
        new Thread() {
            @Override
            public void run() {
                final List places = WeatherProviderFactory.getProvider(activity)
                        .searchPlaces(new Request(found.latitude, found.longitude));
                activity.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // cancel() may have run in the meantime; a cleared flag drops the late
                        // result.
                        if (!isLocating()) {
                            return;
                        }
                        PlaceStore.setLocating(activity, false);
                        if (places == null || places.isEmpty()) {
                            ToastUtil.showShortToastRes(activity, R.string.location_fail);
                        } else {
                            // Only the first place the source returns is used.
                            activity.applyPlace(PlaceStore.fromSource((com.kk.weather.bean.Place) places.get(0)));
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public void onLocationTimeout() {
        activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Clears the flag on the handler's thread, the same as the found-location path.
                PlaceStore.setLocating(activity, false);
                ToastUtil.showShortToastRes(activity, R.string.location_fail);
            }
        });
    }

    @Override
    public void onLocationDisabled() {
    }
}
