/*
 * Holds one weather reading (condition, wind, temperature, humidity, visibility, pressure,
 * timestamps, a name and a summary) and carries it through Android parcels and Java serialization.
 * A new instance starts with NOT_AVAILABLE, a zero-speed Wind and a date set to the creation time,
 * so isUnavailable is true until a condition is set. DayWeather and WeatherInfo extend it and
 * append their own fields to the parcel after the ones written here.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseWeather implements Parcelable, Serializable {
    private static final long serialVersionUID = -8350664357825254029L;
    private boolean celsius = true;
    Wind wind = new Wind(0f);
    WeatherCondition weather = WeatherCondition.NOT_AVAILABLE;
    float temperature, humidity, visibility, pressure;
    /**
     * date defaults to the creation time in milliseconds, while time starts at 0 and is set
     * separately, so the two can differ.
     */
    long date = System.currentTimeMillis(), time;
    private String weatherName;
    private String summary;

    public void setTime(long pTime) {
        this.time = pTime;
    }

    public long getTime() {
        return this.time;
    }

    public void setSummary(String pSummary) {
        this.summary = pSummary;
    }

    public BaseWeather() {
    }

    /**
     * Compares condition codes, so any condition that shares NOT_AVAILABLE's code counts as
     * unavailable; WeatherInfo overrides this with a broader test.
     */
    public boolean isUnavailable() {
        return weather.getCode() == WeatherCondition.NOT_AVAILABLE.getCode();
    }

    /**
     * Copies every field, including summary. wind is assigned by reference, so afterwards both
     * objects share one Wind and a change made through either shows in the other.
     */
    public void copyFrom(BaseWeather otherWeather) {
        this.weather = otherWeather.weather;
        this.wind = otherWeather.wind;
        this.pressure = otherWeather.pressure;
        this.humidity = otherWeather.humidity;
        this.visibility = otherWeather.visibility;
        this.temperature = otherWeather.temperature;
        this.celsius = otherWeather.celsius;
        this.date = otherWeather.date;
        this.time = otherWeather.time;
        this.weatherName = otherWeather.weatherName;
        this.summary = otherWeather.summary;
    }

    public WeatherCondition getWeather() {
        return weather;
    }

    public void setWeather(WeatherCondition weather) {
        this.weather = weather;
    }

    public void setWeatherFromCode(int code) {
        this.weather = WeatherCondition.fromCode(code);
    }
    
    public void setWeatherFromIndex(int index) {
        this.weather = WeatherCondition.fromIndex(index);
    }

    public Wind getWind() {
        return wind;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getHumidity() {
        return humidity;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setVisibility(float visibility) {
        this.visibility = visibility;
    }

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Subclasses call this first and
     * then read their own fields, so any change here must also be made in writeToParcel, or every
     * later subclass read shifts out of place.
     */
    protected BaseWeather(Parcel in) {
        this();
        weather = WeatherCondition.fromCode(in.readInt());
        wind = in.readParcelable(Wind.class.getClassLoader());
        temperature = in.readFloat();
        humidity = in.readFloat();
        visibility = in.readFloat();
        pressure = in.readFloat();
        date = in.readLong();
        time = in.readLong();
        celsius = in.readInt() == 1 ? true : false;
        weatherName = in.readString();
    }

    public void setCelsius(boolean isC) {
        this.celsius = isC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel format that the Parcel constructor reads back: condition
     * code, wind, four floats, date, time, the celsius flag as 1 or 0, and the name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weather.getCode());
        dest.writeParcelable(wind, flags);
        dest.writeFloat(temperature);
        dest.writeFloat(humidity);
        dest.writeFloat(visibility);
        dest.writeFloat(pressure);
        dest.writeLong(date);
        dest.writeLong(time);
        dest.writeInt(celsius ? 1 : 0);
        dest.writeString(weatherName);
    }

    public static final Parcelable.Creator CREATOR = new BaseWeatherCreator();

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }

    @Override
    public String toString() {
        return "BaseWeather [weather=" + weather + ", wind=" + wind + ", temperature=" + temperature + ", humidity=" + humidity + ", visibility="
                + visibility + ", pressure=" + pressure + ", date=" + date + ", time=" + time + ", weatherName=" + weatherName + ", isC="
                + celsius + "]";
    }

}
