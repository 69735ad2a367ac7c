/*
 * Lets Android rebuild Place objects from a Parcel by handing each read to the Place constructor
 * that takes the parcel.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaceCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readPlace(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newPlaceArray(i);
    }

    /**
     * The returned array's slots are all null until filled.
     */
    public Place[] newPlaceArray(int i) {
        return new Place[i];
    }

    public Place readPlace(Parcel parcel) {
        return new Place(parcel);
    }
}
