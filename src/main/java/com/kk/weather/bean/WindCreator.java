/*
 * Rebuilds Wind objects by passing the parcel to Wind's Parcel constructor, and allocates typed
 * Wind arrays.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class WindCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Wind(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Wind[size];
    }
}
