/*
 * One index entry with a description, detail, title and int type, parcelled in that order.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IndexDetail implements Parcelable, Serializable{
    String desc;
    String detail;
    String title;
    /**
     * Primitive, so it reads 0 until setType is called.
     */
    int type;
    
    
    /**
     * Only desc and detail have getters; title and type leave the object only through toString and
     * writeToParcel.
     */
    public String getDesc() {
        return desc;
    }
    public String getDetail() {
        return detail;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String toString() {
        return "IndexDetail [desc=" + desc + ", detail=" + detail
                + ", title=" + title + ", type=" + type + "]";
    }

    
    public static final Creator CREATOR = new IndexDetailCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, three strings and then the int type, and the reader
     * must match it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.detail);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }
    
    
}
