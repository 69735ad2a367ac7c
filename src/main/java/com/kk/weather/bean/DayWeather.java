/*
 * Extends a single weather reading with a day's sunrise, sunset and temperature range, as the
 * daily forecast parser fills them. Its parcel form is the base fields followed by minimum,
 * maximum, sunrise and sunset.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DayWeather extends BaseWeather {

    private static final long serialVersionUID = -7160783263438631810L;
    /**
     * Stored as the caller gives them; the forecast parser passes the raw JSON values without
     * scaling.
     */
    long sunrise, sunset;
    float minTemperature, maxTemperature;

    public DayWeather() {
        super();
    }

    public long getSunrise() {
        return sunrise;
    }

    public void setSunrise(long sunrise) {
        this.sunrise = sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    public void setSunset(long sunset) {
        this.sunset = sunset;
    }

    public float getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(float minTemperature) {
        this.minTemperature = minTemperature;
    }

    public float getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(float maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    /**
     * super(in) must consume the base fields before this reads its own, in the same order
     * writeToParcel appends them.
     */
    protected DayWeather(Parcel in) {
        super(in);
        minTemperature = in.readFloat();
        maxTemperature = in.readFloat();
        sunrise = in.readLong();
        sunset = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor reads them first through
        // super(in); WeatherInfo then appends its data after these four values.
        super.writeToParcel(dest, flags);
        dest.writeFloat(minTemperature);
        dest.writeFloat(maxTemperature);
        dest.writeLong(sunrise);
        dest.writeLong(sunset);
    }

    public static final Parcelable.Creator CREATOR = new DayWeatherCreator();

    @Override
    public String toString() {
        return "DayWeather [sunrise=" + sunrise + ", sunset=" + sunset + ", temperatureMin=" + minTemperature + ", temperatureMax=" + maxTemperature
                + ", weather=" + weather + ", wind=" + wind + ", temperature=" + temperature + ", humidity=" + humidity + ", visibility=" + visibility
                + ", pressure=" + pressure + ", date=" + date + ", time=" + time + "]";
    }

}
