/*
 * Rebuilds AQI objects by passing the parcel to AQI's Parcel constructor, and allocates typed AQI
 * arrays.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AQI(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new AQI[size];
    }
}
