/*
 * Holds one place record: a woeId, display names, province, country and coordinates. It can travel
 * between Android components through a Parcel or through Java serialization. writeToParcel writes
 * woeId, name, parentName, fullName, province and country, then longitude and latitude, so CREATOR
 * has to read them back in that order.
 */
package com.kk.weather.yahoo.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Place implements Parcelable,Serializable {

	public String name;
	public String	woeId;
	public String	parentName;
	public String 	fullName;
	public String 	province;
	public String 	country;
	public double 	longitude;
	public double 	latitude;
	
	/**
	 * Leaves name and woeId as passed, possibly null, which isInvalid reports; coordinates stay
	 * 0.0.
	 */
	public Place(String name,String woeID) {
		this.woeId = woeID;
		this.name = name;
		this.parentName = "";
		this.fullName = "";
		this.province = "";
		this.country = "";
	}
	
	
	public Place() {
		super();
		this.woeId = "";
		this.name = "";
		this.parentName = "";
		this.fullName = "";
		this.country = "";
		this.province = "";
	}


	/**
	 * True for a null woeId or name, an empty woeId, or a woeId of "0".
	 */
	public boolean isInvalid() {
		return (this.woeId==null || this.name==null || this.woeId.length()==0 ||this.woeId.equals("0"));
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "Place [woeID=" + woeId + ", Name=" + name + ", PName=" + parentName + ", FullName=" 
			+ fullName + ", province=" + province + ", country=" + country+", lon="+longitude+", lat="+
				latitude+"]";
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(woeId);
		dest.writeString(name);
		dest.writeString(parentName);
		dest.writeString(fullName);
		dest.writeString(province);
		dest.writeString(country);
		dest.writeDouble(longitude);
		dest.writeDouble(latitude);
	}



	public static final Parcelable.Creator CREATOR=new PlaceCreator();


	/**
	 * Prefers parentName when non-empty: parentName "" and name "Paris" gives "Paris".
	 */
	public String getDisplayName() {
		return (this.parentName.length()>0)?this.parentName:this.name;
	}

	
}
