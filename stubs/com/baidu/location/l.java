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

public class l {
    private final Context context;
    private final p option;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d listener;
    private boolean started;

    public l(Context context, p option) {
        this.context = context;
        this.option = option;
    }

    /** Registers the listener. */
    public void b(d listener) {
        this.listener = listener;
    }

    /** The options. */
    public p a() {
        return option;
    }

    /** Starts: the fix is reported on the main thread. */
    public void d() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                if (started && location != null && listener != null) {
                    listener.a(location);
                }
            }
        });
    }

    /** Stops. */
    public void e() {
        started = false;
    }

    /** Whether it is started. */
    public boolean c() {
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
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = last.getLatitude();
        location.longitude = last.getLongitude();
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.city = address.getLocality();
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
