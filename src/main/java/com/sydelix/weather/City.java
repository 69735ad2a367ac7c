/*
 * Holds a city record with province, names, codes, a post id, a refresh time and a location flag,
 * and is parcelable so it can travel between Android components. Equality and hashing rest on
 * postId alone, so two objects with different names but the same postId are equal and collide in
 * hash sets. writeToParcel emits ten values in a fixed order, and whatever reads them back must
 * consume them in that same order.
 */
package com.sydelix.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
	String province;
	String city;

	String name;
	String pinyin;
	String py;
	String phoneCode;
	String areaCode;
	String postId;
	long refreshTime;
	/**
	 * Stored as an int; isLocation() treats any nonzero value as true.
	 */
	int isLocation;

	/**
	 * Android finds this static field by the name CREATOR when it rebuilds a City from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new CityCreator();

	public City() {
	}

	/**
	 * Province, city, the spellings and the codes stay null.
	 */
	public City(String name, String postId, long refreshTime, int isLocation) {
		this.name = name;
		this.postId = postId;
		this.refreshTime = refreshTime;
		this.isLocation = isLocation;

	}

	public City(String name, String postId) {
		this.name = name;
		this.postId = postId;

	}

	/**
	 * refreshTime and isLocation keep their defaults of 0, so isLocation() returns false.
	 */
	public City(String province, String city, String name, String pinyin,
			String py, String phoneCode, String areaCode, String postID) {
		this.province = province;
		this.city = city;
		this.name = name;
		this.pinyin = pinyin;
		this.py = py;
		this.phoneCode = phoneCode;
		this.areaCode = areaCode;
		this.postId = postID;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getPy() {
		return py;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public boolean isLocation() {
		return isLocation != 0 ? true : false;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	@Override
	public int hashCode() {
		// Uses the same key as equals, so equal cities share a hash; a null postId hashes to 0.
		return postId != null ? postId.hashCode() : 0;
	}
	@Override
	public boolean equals(Object o) {
		boolean equal = false;
		if (o != null) {
			// The identity check lets a city with a null postId still equal itself.
			if (o == this) {
				equal = true;
			} else if (o instanceof City) {
				// Equality compares only the other city's postId with this one's; a missing one
				// equals nothing.
				if (postId != null && postId.equals(((City) o).getPostId())) {
					equal = true;
				}
			}
		}
		return equal;
	}

	@Override
	public String toString() {
		return "City [province=" + province + ", city=" + city + ", name="
				+ name + ", pinyin=" + pinyin + ", py=" + py + ", phoneCode="
				+ phoneCode + ", areaCode=" + areaCode + ", postID=" + postId
				+ ", refreshTime=" + refreshTime + ", isLocation=" + isLocation
				+ "]";
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The order here is the wire format: seven strings, then postId, then the long, then the
		// int.
		parcel.writeString(province);
		parcel.writeString(city);
		parcel.writeString(name);
		parcel.writeString(pinyin);
		parcel.writeString(py);
		parcel.writeString(phoneCode);
		parcel.writeString(areaCode);
		parcel.writeString(postId);
		parcel.writeLong(refreshTime);
		parcel.writeInt(isLocation);
	}
}
