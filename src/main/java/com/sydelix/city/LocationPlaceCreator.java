/*
 * Rebuilds LocationPlace objects through LocationPlace's Parcel constructor. Both framework
 * callbacks delegate to typed helpers that return a single place or an array of the requested
 * size.
 */
package com.sydelix.city;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationPlaceCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createLocationPlace(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newLocationPlaceArray(size);
	}

	public LocationPlace createLocationPlace(Parcel source) {
		return new LocationPlace(source);
	}

	public LocationPlace[] newLocationPlaceArray(int size) {
		return new LocationPlace[size];
	}
}
