/*
 * Mutable query handed to weather providers. It carries either a keyword or coordinates, plus unit
 * and location-key options, and its setters return this for chaining.
 */
package com.kk.weather;

public class Request {
	public String keyword;
	public double latitude;
	public double longitude;
	/**
	 * Set only by the constructors: 0 for a plain keyword, 2 for a keyword marked as geocode, and
	 * 1 for coordinates.
	 */
	public int type;
	public boolean celsius = true;
	public String locationKey;
	
	public Request(String keyword) {
		this(keyword, false);
	}
	
	public Request(String keyword, boolean isGeocode) {
		this.keyword = keyword;
		if (isGeocode) {
			type = 2;
		} else {
			type = 0;
		}
	}
	
	public Request(double lat, double lon) {
		this.latitude = lat;
		this.longitude = lon;
		type = 1;
	}
	
	public Request setCelsius(boolean celsius) {
		this.celsius = celsius;
		return this;
	}
	
	public Request setLocationKey(String locationKey) {
		this.locationKey = locationKey;
		return this;
	}
	
	@Override
	public String toString() {
		return "Request [keyword=" + keyword + ", lat=" + latitude + ", lon=" + longitude + ", type=" + type + "]";
	}
}
