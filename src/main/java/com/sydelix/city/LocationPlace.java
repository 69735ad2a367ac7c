/*
 * Holds a resolved place (coordinates, names, codes, province, country, address and time zone) so
 * it can travel in an Intent as a Parcelable or be stored through Java serialization.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is the static factory that Android looks up to rebuild instances.
 */
package com.sydelix.city;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocationPlace implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = -990246450105158378L;

    public double latitude;
    public double longitude;
    public String name;
    public String code;
    public String province;
    public String country;
    public String localName;
    public String address;
    public String timeZone;

    public LocationPlace() {
    }

    @Override
    public String toString() {
        return "LocationPlace [latitude=" + latitude +
                ", longitude=" + longitude +
                ", name=" + name +
                ", code=" + code +
                ", country=" + country +
                ", localName=" + localName +
                ", address=" + address +
                ", timeZone=" + timeZone +
                "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in LocationPlace(Parcel); a field added on only
        // one side shifts every value that follows it.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.province);
        dest.writeString(this.country);
        dest.writeString(this.localName);
        dest.writeString(this.address);
        dest.writeString(this.timeZone);
    }

    LocationPlace(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.code = in.readString();
        this.province = in.readString();
        this.country = in.readString();
        this.localName = in.readString();
        this.address = in.readString();
        this.timeZone = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static field to be named CREATOR.
     */
    public final static Parcelable.Creator<LocationPlace> CREATOR = new LocationPlaceCreator();
}
