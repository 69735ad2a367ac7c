/*
 * Lets Android rebuild WeatherInfo objects from a Parcel by handing each read to the WeatherInfo
 * constructor that takes the parcel.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherInfoCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readWeatherInfo(parcel);
	}

	@Override
	public Object[] newArray(int i) {
		return newWeatherInfoArray(i);
	}

    /**
     * The returned array's slots are all null until filled.
     */
    public WeatherInfo[] newWeatherInfoArray(int i) {
    	return new WeatherInfo[i];
    }

    public WeatherInfo readWeatherInfo(Parcel parcel) {
    	return new WeatherInfo(parcel);
    }
    
}
