/*
 * Rebuilds a Place from a parcel by reading six strings, then longitude and latitude as doubles,
 * straight into its fields. A parcel carries no field names, so any change to this order must be
 * matched in the writer.
 */
package com.kk.weather.yahoo.been;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaceCreator implements Parcelable.Creator {
	/** Reads the fields in the order Place.writeToParcel writes them. */
	@Override
	public Object createFromParcel(Parcel parcel) {
		Place place = new Place();
		place.woeId = parcel.readString();
		place.name = parcel.readString();
		place.parentName = parcel.readString();
		place.fullName = parcel.readString();
		place.province = parcel.readString();
		place.country = parcel.readString();
		place.longitude = parcel.readDouble();
		place.latitude = parcel.readDouble();
		return place;
	}

	@Override
	public Object[] newArray(int size) {
		return new Place[size];
	}
}
