/*
 * Describes a location by its coordinates and a set of text fields, all public and all starting as
 * empty strings, and moves it through parcels and Java serialization. The constructors set only
 * the city, an optional postal code and the coordinates, and leave the rest empty.
 * ForecastIoProvider later overwrites id with the coordinate text.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Place implements Parcelable, Serializable {

    private static final long serialVersionUID = -990246450105158378L;
    public String city = "", id = "", province = "", postal = "",
            country = "", countryId = "", localName = "", address = "", urlkey = "";
    /**
     * Plain doubles with no range checks; a Place built with the no-argument constructor sits at
     * 0, 0.
     */
    public double latitude, longitude;
    
    public Place() {
        super();
    }

    /**
     * Reads in the parcel order latitude, longitude, city, id, postal, country, localName,
     * address, countryId, province, urlkey. This differs from the declaration order, and
     * writeToParcel must use the same sequence.
     */
    Place(Parcel in){
        super();
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
        id = in.readString();
        postal = in.readString();
        country = in.readString();
        localName = in.readString();
        address = in.readString();
        countryId = in.readString();
        province = in.readString();
        urlkey = in.readString();
    }
    
    public Place(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    public Place(String city, String postal, double latitude, double longitude) {
        this.city = city;
        this.postal = postal;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("Place [latitude=").append(latitude)
                .append(", longitude=").append(longitude)
                .append(", city=").append(city)
                .append(", id=").append(id)
                .append(", province=").append(province)
                .append(", postal=").append(postal)
                .append(", country=").append(country)
                .append(", countryId=").append(countryId)
                .append(", localName=").append(localName)
                .append(", address=").append(address)
                .append(", urlkey=").append(urlkey)
                .append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A string field set to null is written as null and reads back as null, not as the
     * empty-string default.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
        dest.writeString(id);
        dest.writeString(postal);
        dest.writeString(country);
        dest.writeString(localName);
        dest.writeString(address);
        dest.writeString(countryId);
        dest.writeString(province);
        dest.writeString(urlkey);
    }
    
    public static final Parcelable.Creator CREATOR = new PlaceCreator();
}
