/*
 * Rebuilds a City from a Parcel for Android's Parcelable mechanism.
 */
package com.sydelix.weather;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a City in the order City.writeToParcel writes it. */
final class CityCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		City city = new City();
		// Each read must match the type and position of its write; reading one field out of order
		// shifts every field after it.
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
		return city;
	}

	@Override
	public Object[] newArray(int size) {
		// The typed City array lets callers hold the result as City[].
		return new City[size];
	}
}
