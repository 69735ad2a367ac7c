/*
 * Holds a six-slot forecast, one slot per index 0 to 5, with one parallel array per quantity plus
 * a pid and a publish time. Indexed setters drop out-of-range indices silently, indexed getters
 * return a marker instead of throwing, and writeToParcel flattens every array in a fixed order.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

public class Forecast implements Parcelable, Serializable {
	/**
	 * Every array has exactly six slots, and the index checks in all accessors rely on that
	 * length. Boxed arrays start as null slots, meaning no value yet.
	 */
	Integer[] humidities = new Integer[6];
	String pid;
	Integer[] pressures = new Integer[6];
	Long pubTime;
	Long[] sunrise = new Long[6];
	Long[] sunset = new Long[6];
	Integer[] tmpHighs = new Integer[6];
	Integer[] tmpLows = new Integer[6];
	String[] weatherNames = new String[6];
	String[] weatherNamesFrom = new String[6];
	String[] weatherNamesTo = new String[6];
	String[] winds = new String[6];

	/**
	 * Primitive, unlike the other arrays, so an unset slot reads as 0, not null.
	 */
	int[] types = new int[6];

	/**
	 * Returns -999 both for an index outside 0 to 5 and for a slot never set. Example:
	 * getTmpHigh(6), and getTmpHigh(2) before any setTmpHigh(2, ...), give -999; after
	 * setTmpHigh(2, 31) it gives 31.
	 */
	public int getTmpHigh(int index) {
		if ((index > 5) || (index < 0) || (this.tmpHighs[index] == null))
			return -999;
		return this.tmpHighs[index].intValue();
	}

	public int getTmpLow(int index) {
		if ((index > 5) || (index < 0) || (this.tmpLows[index] == null))
			return -999;
		return this.tmpLows[index].intValue();
	}

	/**
	 * An out-of-range index gives an empty string, but an in-range slot never set gives null, so
	 * callers must handle both.
	 */
	public String getWeatherName(int index) {
		if ((index > 5) || (index < 0))
			return "";
		return this.weatherNames[index];
	}

	public String getWeatherNameTo(int index) {
		if ((index > 5) || (index < 0))
			return "";
		return this.weatherNamesTo[index];
	}

	/**
	 * Indices outside 0 to 5 are ignored without error, as in every indexed setter below.
	 */
	public void setHumidity(int index, int humidity) {
		if ((index > 5) || (index < 0))
			return;
		this.humidities[index] = Integer.valueOf(humidity);
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPressure(int index, int pressure) {
		if ((index > 5) || (index < 0))
			return;
		this.pressures[index] = Integer.valueOf(pressure);
	}

	public void setPubTime(Long pubTime) {
		this.pubTime = pubTime;
	}

	public void setSunrise(int index, Long sunrise) {
		if ((index > 5) || (index < 0))
			return;
		this.sunrise[index] = sunrise;
	}

	public void setSunset(int index, Long sunset) {
		if ((index > 5) || (index < 0))
			return;
		this.sunset[index] = sunset;
	}

	public void setTmpHigh(int index, int tmpHigh) {
		if ((index > 5) || (index < 0))
			return;
		this.tmpHighs[index] = Integer.valueOf(tmpHigh);
	}

	public void setTmpLow(int index, int tmpLow) {
		if ((index > 5) || (index < 0))
			return;
		this.tmpLows[index] = Integer.valueOf(tmpLow);
	}

	public void setWeatherName(int index, String weatherName) {
		if ((index > 5) || (index < 0))
			return;
		this.weatherNames[index] = weatherName;
	}

	public void setWeatherNameFrom(int index, String weatherName) {
		if ((index > 5) || (index < 0))
			return;
		this.weatherNamesFrom[index] = weatherName;
	}

	public void setWeatherNameTo(int index, String weatherName) {
		if ((index > 5) || (index < 0))
			return;
		this.weatherNamesTo[index] = weatherName;
	}

	public void setWind(int index, String wind) {
		if ((index > 5) || (index < 0))
			return;
		this.winds[index] = wind;
	}
	
	/**
	 * Returns -999 only for an out-of-range index; an unset in-range slot returns 0.
	 */
	public int getType(int index) {
		if ((index > 5) || (index < 0))
			return -999;
		return this.types[index];
	}
	
	public void setType(int index, int type) {
		if ((index > 5) || (index < 0))
			return;
		this.types[index] = type; 
	}

	public String toString() {
		return "Forecast [humiditys=" + Arrays.toString(this.humidities) + ", pid=" + this.pid + ", pressures=" + Arrays.toString(this.pressures) + ", pub_time=" + this.pubTime + ", sunrise="
				+ Arrays.toString(this.sunrise) + ", sunset=" + Arrays.toString(this.sunset) + ", tmpHighs=" + Arrays.toString(this.tmpHighs) + ", tmpLows=" + Arrays.toString(this.tmpLows)
				+ ", weatherNames=" + Arrays.toString(this.weatherNames) + ", weatherNamesFrom=" + Arrays.toString(this.weatherNamesFrom) + ", weatherNamesTo="
				+ Arrays.toString(this.weatherNamesTo) + ", winds=" + Arrays.toString(this.winds) + ", types=" + Arrays.toString(this.types)
				+ "]";
	}

	public static final Creator CREATOR = new ForecastCreator();

	public int describeContents() {
		return 0;
	}

	/**
	 * Boxed arrays go through writeArray, which tags each element's type, while string and int
	 * arrays use their typed writers; a reader must consume them in this exact order.
	 */
	public void writeToParcel(Parcel out, int arg1) {
		out.writeArray(this.humidities);
		out.writeString(this.pid);
		out.writeArray(this.pressures);
		out.writeLong(this.pubTime.longValue());
		out.writeArray(this.sunrise);
		out.writeArray(this.sunset);
		out.writeArray(this.tmpHighs);
		out.writeArray(this.tmpLows);
		out.writeStringArray(this.weatherNames);
		out.writeStringArray(this.weatherNamesFrom);
		out.writeStringArray(this.weatherNamesTo);
		out.writeStringArray(this.winds);
		out.writeIntArray(this.types);
	}
}
