/*
 * Lets Android rebuild BaseWeather objects from a Parcel by handing each read to the BaseWeather
 * constructor that takes the parcel.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseWeatherCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readBaseWeather(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newBaseWeatherArray(i);
    }

    /**
     * The returned array's slots are all null until the caller fills them.
     */
    public BaseWeather[] newBaseWeatherArray(int i) {
        return new BaseWeather[i];
    }

    public BaseWeather readBaseWeather(Parcel parcel) {
        return new BaseWeather(parcel);
    }
}
