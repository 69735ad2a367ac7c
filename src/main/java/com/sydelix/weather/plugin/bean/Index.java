/*
 * Pairs a city code with a raw list of index entries and parcels the code first, then the list.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Index implements Parcelable, Serializable {
    
    String cityCode;
    List  index;
    
    /**
     * Returns the stored list itself, not a copy, so changes to it show in this object.
     */
    public List getIndex() {
        return index;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public void setIndex(List index) {
        this.index = index;
    }
    public String toString() {
        return "Index [city_code=" + cityCode + ", index=" + index + "]";
    }
    
    
    public static final Creator CREATOR = new IndexCreator();


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityCode);
        dest.writeList(this.index);
    }

}
