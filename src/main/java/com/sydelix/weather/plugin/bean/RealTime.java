/*
 * Current conditions for one city: temperature, humidity, pressure, wind, weather name, tide
 * times, a water value and an animation type, with a publish time. All fields are primitives or
 * strings, so unset numbers read as 0, and writeToParcel writes all eleven in declaration order.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RealTime implements Parcelable, Serializable {
	int animationType;
	String cityCode;
	long fallingTide;
	int humidity;
	/**
	 * A double, unlike the other numeric readings, so it is written with writeDouble.
	 */
	double pressure;
	long pubTime;
	long risingTide;
	int temp;
	int water;
	String weatherName;
	String wind;

	public int getAnimationType() {
		return this.animationType;
	}

	public int getHumidity() {
		return this.humidity;
	}

	public double getPressure() {
		return this.pressure;
	}

	public long getPubTime() {
		return this.pubTime;
	}

	public int getTemp() {
		return this.temp;
	}

	public String getWeatherName() {
		return this.weatherName;
	}

	public String getWind() {
		return this.wind;
	}

	public void setAnimationType(int animation_type) {
		this.animationType = animation_type;
	}

	/**
	 * cityCode, fallingTide, risingTide and water have setters but no getters here; they leave the
	 * object only through toString and writeToParcel.
	 */
	public void setCityCode(String city_code) {
		this.cityCode = city_code;
	}

	public void setFallingTide(long falling_tide) {
		this.fallingTide = falling_tide;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public void setPressure(double pressure) {
		this.pressure = pressure;
	}

	public void setPubTime(long pub_time) {
		this.pubTime = pub_time;
	}

	public void setRisingTide(long rising_tide) {
		this.risingTide = rising_tide;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}

	public void setWater(int water) {
		this.water = water;
	}

	public void setWeatherName(String weather_name) {
		this.weatherName = weather_name;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String toString() {
		return "RealTime [animation_type=" + this.animationType + ", city_code=" + this.cityCode + ", falling_tide=" + this.fallingTide + ", humidity=" + this.humidity + ", pressure="
				+ this.pressure + ", pub_time=" + this.pubTime + ", rising_tide=" + this.risingTide + ", temp=" + this.temp + ", water=" + this.water + ", weather_name=" + this.weatherName
				+ ", wind=" + this.wind + "]";
	}

	public static final Creator CREATOR = new RealTimeCreator();

	public int describeContents() {
		return 0;
	}

	/**
	 * Eleven values of ints, longs, a double and strings are interleaved, so a reader must use the
	 * matching typed reads in this exact order or every later value shifts.
	 */
	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(this.animationType);
		out.writeString(this.cityCode);
		out.writeLong(this.fallingTide);
		out.writeInt(this.humidity);
		out.writeDouble(this.pressure);
		out.writeLong(this.pubTime);
		out.writeLong(this.risingTide);
		out.writeInt(this.temp);
		out.writeInt(this.water);
		out.writeString(this.weatherName);
		out.writeString(this.wind);
	}

}
