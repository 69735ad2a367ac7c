/*
 * Stand-in for the Baidu location SDK's client (see BDLocation): once started it reports what
 * Android's LocationManager last knew (GPS, else network), with the city, province, country and
 * address that Geocoder finds there. Without a known location nothing is reported.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class LocationClient {
    private final Context context;
    private final LocationClientOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        this.option = option;
    }

    /** Registers the listener. */
    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    /** The options. */
    public LocationClientOption getLocOption() {
        return option;
    }

    /** Starts: the fix is reported on the main thread. */
    public void start() {
        started = true;
        // One report per start() call; the Baidu client repeats when its options set a scan span
        // of 1000 ms or more.
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                if (started && location != null && listener != null) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Stops. */
    public void stop() {
        started = false;
    }

    /** Whether it is started. */
    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (option.openGps) {
                last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return null;
        }
        if (last == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        // Every fix is typed as a network fix, even one read from GPS, while the Baidu SDK gives
        // GPS fixes their own type.
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = last.getLatitude();
        location.longitude = last.getLongitude();
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.city = address.getLocality();
                    // cityCode gets the postal code, while the Baidu SDK fills it with its own
                    // city code.
                    location.cityCode = address.getPostalCode();
                    location.address = address.getAddressLine(0);
                    location.province = address.getAdminArea();
                    location.country = address.getCountryName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return location;
    }
}
