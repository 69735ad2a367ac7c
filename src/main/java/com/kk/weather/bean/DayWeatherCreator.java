/*
 * Lets Android rebuild DayWeather objects from a Parcel by handing each read to the DayWeather
 * constructor that takes the parcel.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DayWeatherCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDayWeather(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDayWeatherArray(i);
    }

    /**
     * The returned array's slots are all null until the caller fills them.
     */
    public DayWeather[] newDayWeatherArray(int i) {
        return new DayWeather[i];
    }

    public DayWeather readDayWeather(Parcel parcel) {
        return new DayWeather(parcel);
    }
}
