/*
 * Holds a day's life index as four package-private strings with no setters here, and parcels them
 * in a fixed order. CREATOR is the static field Android looks up to read it back.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A life index of the day (name, details, code, value). */
public class Index implements Parcelable, Serializable {
    private static final long serialVersionUID = -2418340012783904137L;

    String name, details, code, index;

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order IndexCreator reads back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(details);
        dest.writeString(code);
        dest.writeString(index);
    }

    public static final Parcelable.Creator CREATOR = new IndexCreator();
}
