/*
 * Holds one weather alert and parcels it as five strings followed by the expiry long. The three
 * setters fill title, detail and time, while abnormal, holiday and level are parcelled with
 * whatever they hold, null included. CREATOR, the field name Android looks up, leaves reading to
 * AlertCreator.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A weather alert: its title, its text (detail) and when it expires (time). */
public class Alert implements Parcelable, Serializable {
    private static final long serialVersionUID = 4611915324874523501L;

    String abnormal, detail, holiday, level, title;
    long time;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.detail = description;
    }

    public void setExpires(long expires) {
        this.time = expires;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order AlertCreator reads back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abnormal);
        dest.writeString(detail);
        dest.writeString(holiday);
        dest.writeString(level);
        dest.writeString(title);
        dest.writeLong(time);
    }

    public static final Parcelable.Creator CREATOR = new AlertCreator();
}
