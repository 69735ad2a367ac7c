/*
 * Rebuilds City objects from a Parcel for the Parcelable machinery, with both framework callbacks
 * delegating to typed helpers.
 */
package com.sydelix.city;

import android.os.Parcel;
import android.os.Parcelable;

final class CityCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createCity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newCityArray(size);
	}

	/**
	 * Reads eight strings, a long, an int, two doubles and a final string in a fixed order. That
	 * order must match the order the fields were written to the parcel, or every later field is
	 * misread.
	 */
	public City createCity(Parcel source) {
		City city = new City();
		city.province = source.readString();
		city.city = source.readString();
		city.name = source.readString();
		city.pinyin = source.readString();
		city.py = source.readString();
		city.phoneCode = source.readString();
		city.areaCode = source.readString();
		city.postId = source.readString();
		city.refreshTime = source.readLong();
		city.isLocation = source.readInt();
		city.latitude = source.readDouble();
		city.longitude = source.readDouble();
		city.urlKey = source.readString();
		return city;
	}

	public City[] newCityArray(int size) {
		return new City[size];
	}

}
