/*
 * Finds the device's current city with the Baidu location client and reports it through a
 * LocationCallback. startTracking arms a one-shot timeout timer and starts the client. The first
 * usable fix, or else the system's last known location, becomes a LocationPlace; tracking then
 * stops and the callback is told. If nothing arrives within interval, the timer task reports a
 * timeout.
 */
package com.sydelix.city;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Timer;

public class LocationTracker implements BDLocationListener {

	Timer timer = new Timer();
	LocationClient locationClient;
	Context context;
	LocationCallback listener;

	/**
	 * Timeout in milliseconds, 30000. It is static, so a change applies to every tracker at its
	 * next start.
	 */
	public static int interval = 1000 * 30;

	public LocationTracker(Context context, LocationCallback listener) {
		this.context = context;
		this.listener = listener;

		locationClient = new LocationClient(context, createLocationOption(context));
		locationClient.registerLocationListener(this);
	}

	protected LocationClientOption createLocationOption(
			Context context) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
		option.setCoorType("gcj02");
		// Requests fixes every 2000 ms with address data, which supplies the city and province
		// names read in onReceiveLocation.
		option.setScanSpan(2000);
		option.setIsNeedAddress(true);
		return option;
	}

	public void enableBatterySaving() {
		locationClient.getLocOption().setOpenGps(false);
		locationClient.getLocOption().setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
	}

	public void startTracking() {
		// Told only when neither provider is on.
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				&& !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			listener.onLocationDisabled();
		}
		// A cancelled java.util.Timer cannot schedule again, so each start makes a fresh one.
		// Cancelling the old timer first drops any pending timeout from an earlier start.
		if (timer == null) {
			timer = new Timer();
		} else {
			timer.cancel();
			timer = new Timer();
		}
		timer.schedule(new LocationUpdateTask(this), interval);
		locationClient.start();
	}

	public void stopTracking() {
		if (null != timer) {
			timer.cancel();
		}
		timer = null;
		if (isTracking()) {
			locationClient.stop();
		}
	}

	public boolean isTracking() {
		return locationClient.isStarted();
	}

	/**
	 * Both reporting branches call stopTracking before the callback, which cancels the timer so no
	 * timeout follows a found place. If neither the fix nor a last known location is usable,
	 * nothing is reported and the client keeps scanning until the timer fires.
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		// use the fix only if its type code lies outside 162..167 and the coordinates are valid
		if (location != null && (location.getLocType() < 162 || location.getLocType() > 167)
				&& !(Math.abs(location.getLatitude()) > 90)
				&& !(Math.abs(location.getLongitude()) > 180)
				&& location.getCity() != null) {
			LocationPlace place = new LocationPlace();
			place.name = location.getCity();
			place.localName = location.getCity();
			place.code = location.getCityCode();
			place.address = location.getAddrStr();
			place.province = location.getProvince();
			place.latitude = location.getLatitude();
			place.longitude = location.getLongitude();
			place.country = location.getCountry();

			// one hour of offset per 15 degrees of longitude
			double residual = Math.abs(place.longitude) % 15;
			// The cast applies before the division, so the whole degrees are divided as integers;
			// a residual above 7.5 rounds up. Example: longitude 116.4 gives 116 / 15 = 7 with
			// residual 11.4, so GMT+8; longitude -73.9 gives 4 with residual 13.9, so GMT-5.
			int offset = (int) Math.abs(place.longitude) / 15;

			if (residual > 7.5) {
				offset++;
			}

			if (place.longitude < 0d) {
				place.timeZone = "GMT-" + offset;
			} else {
				place.timeZone = "GMT+" + offset;
			}

			stopTracking();
			listener.onLocationFound(place);
		} else {
			// The fallback place carries only coordinates and the name "UnKnown", with no address,
			// province or time zone.
			Location lastLocation = getLastKnownLocation(context);
			if (lastLocation != null) {
				LocationPlace place = new LocationPlace();
				place.name = "UnKnown";
				place.latitude = lastLocation.getLatitude();
				place.longitude = lastLocation.getLongitude();
				stopTracking();
				listener.onLocationFound(place);
			}
		}
	}

	/**
	 * Tries GPS first, then network. Any exception, such as a missing permission, is printed and
	 * null is returned.
	 */
	public static Location getLastKnownLocation(Context context) {
		Location currentLocation = null;
		try {
			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			currentLocation = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (currentLocation == null) {
				currentLocation = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentLocation;
	}
}
