/*
 * Rebuilds Alert objects and arrays from a Parcel, with the raw Creator methods handing off to
 * typed helpers.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readAlert(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newAlertArray(i);
    }

    public Alert[] newAlertArray(int i) {
        return new Alert[i];
    }

    public Alert readAlert(Parcel parcel) {
        Alert alert = new Alert();
        // Five strings and then one long are read in a fixed order, which must match the order
        // they were written or every field shifts.
        alert.abnormal = parcel.readString();
        alert.detail = parcel.readString();
        alert.holiday = parcel.readString();
        alert.level = parcel.readString();
        alert.title = parcel.readString();
        alert.time = parcel.readLong();
        return alert;
    }
}
