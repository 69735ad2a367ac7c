/*
 * Holds one city entry (names, codes, coordinates, refresh time and a location flag) and moves it
 * between Android components as a Parcelable. It converts to and from Place by copying name, id,
 * coordinates and province. Two cities are equal when both postId and name match, while hashing
 * uses postId alone, so equal cities always share a hash.
 */
package com.sydelix.city;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.kk.weather.bean.Place;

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
	 * Stored as an int so it goes through the parcel with writeInt; isLocation() treats any
	 * nonzero value as true.
	 */
	int isLocation;
	
	double latitude;
	
	double longitude;
	
	String urlKey;

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
	 * one side without the other shifts every later value.
	 */
	public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
		@Override
		public City createFromParcel(Parcel source) {
			City city = new City();
			city.province = source.readString();
			city.city = source.readString();
			city.name = source.readString();
			city.pinyin = source.readString();
			city.py = source.readString();
			city.phoneCode = source.readString();
			city.areaCode = source.readString();
			city.postId = source.readString();
			city.refreshTime = source.readLong();
			city.isLocation = source.readInt();
			city.latitude = source.readDouble();
			city.longitude = source.readDouble();
			city.urlKey = source.readString();
			return city;
		}

		@Override
		public City[] newArray(int size) {
			return new City[size];
		}
	};
	
	public City() {
	}
	
	/**
	 * The second setPostId call replaces the first, so postId ends as place.postal, not place.id;
	 * pinyin, codes, urlKey and refresh time stay unset.
	 */
	public City(Place place) {
		setName(place.city);
		setPostId(place.id);
		setLatitude(place.latitude);
		setLongitude(place.longitude);
		setPostId(place.postal);
		setProvince(place.province);
	}
	
	/**
	 * Copies postId into place.id, so a City built from a Place comes back with that Place's
	 * postal value as its id; country is always set to one fixed value.
	 */
	public Place toPlace() {
		Place place = new Place();
		place.city = getName();
		place.id = getPostId();
		place.country = "中国";
		place.latitude = getLatitude();
		place.longitude = getLongitude();
		place.province = getProvince();
		return place;
	}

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

	public City(String province, String city, String name, String pinyin,
			String py, String phoneCode, String areaCode, String postId) {
		super();
		this.province = province;
		this.city = city;
		this.name = name;
		this.pinyin = pinyin;
		this.py = py;
		this.phoneCode = phoneCode;
		this.areaCode = areaCode;
		this.postId = postId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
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

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}
	
	public boolean isLocation() {
		return isLocation != 0;
	}
	
	public void setLocation(int isLocation) {
		this.isLocation = isLocation;
	}

	public long getRefreshTime() {
		return refreshTime;
	}
	
	public String getUrlKey() {
		return urlKey;
	}
	
	public void setUrlKey(String key) {
		this.urlKey = key;
	}

	/**
	 * Uses postId only; cities that are equal by postId and name therefore share a hash, and a
	 * null postId hashes to 0.
	 */
	@Override
	public int hashCode() {
		return postId != null ? postId.hashCode() : 0;
	}
	
	@Override
	public boolean equals(final Object value) {
	    if (value == null) {
	      return false;
	    }

	    if (value == this) {
	      return true;
	    }

	    if (! (value instanceof City)) {
	      return false;
	    }

	    // TextUtils.equals treats two nulls as equal, so two cities whose postId and name are both
	    // null compare equal.
	    final City c = (City) value;
	    return (TextUtils.equals(c.getPostId(), this.postId)
	         && TextUtils.equals(this.name, c.name));
	}

	@Override
	public String toString() {
		return "City [province=" + province + ", city=" + city + ", name="
				+ name + ", pinyin=" + pinyin + ", py=" + py + ", phoneCode="
				+ phoneCode + ", areaCode=" + areaCode + ", postID=" + postId
				+ ", refreshTime=" + refreshTime + ", isLocation=" + isLocation
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ ", urlkey=" + urlKey + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must stay in step with CREATOR's read order: eight strings, a long, an int, two doubles,
	 * then urlKey.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(province);
	    dest.writeString(city);
	    dest.writeString(name);
	    dest.writeString(pinyin);
	    dest.writeString(py);
	    dest.writeString(phoneCode);
	    dest.writeString(areaCode);
	    dest.writeString(postId);
	    dest.writeLong(refreshTime);
	    dest.writeInt(isLocation);
	    dest.writeDouble(latitude);
	    dest.writeDouble(longitude);
	    dest.writeString(urlKey);
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
