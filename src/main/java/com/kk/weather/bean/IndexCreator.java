/*
 * Rebuilds Index objects from a Parcel by creating an empty Index and filling its fields directly.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class IndexCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readIndex(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newIndexArray(i);
    }

    public Index[] newIndexArray(int i) {
        return new Index[i];
    }

    public Index readIndex(Parcel parcel) {
        Index index = new Index();
        // The four strings are read as name, details, code, then index, and this must match the
        // order they were written.
        index.name = parcel.readString();
        index.details = parcel.readString();
        index.code = parcel.readString();
        index.index = parcel.readString();

        return index;
    }
}
