/*
 * Gathers a full forecast: the current reading and the first day's fields inherited from
 * DayWeather, plus lists of daily and hourly readings, indexes, alerts and an air-quality value.
 * Both constructors create empty lists, so callers and readTypedList start from empty lists.
 * Setters may still replace a list with null, which getDayCount and addDay tolerate. The parcel
 * holds the DayWeather fields, then the AQI, then the four lists in a fixed order.
 */
package com.kk.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WeatherInfo extends DayWeather {

    private static final long serialVersionUID = -9129453710612010502L;
    private List days;
    private List hours;
    List indexes;
    List alerts;

    AQI aqi;

    public AQI getAqi() {
        return aqi;
    }

    public void setAqi(AQI aqi) {
        this.aqi = aqi;
    }

    public WeatherInfo() {
        initLists();
    }
    
    /**
     * Copies the base fields and the four day fields of one day into this object and leaves the
     * lists and the AQI unchanged. As in copyFrom, the Wind is then shared with the source.
     */
    public void copyDayFrom(DayWeather otherWeather){
        super.copyFrom(otherWeather);
        this.sunrise = otherWeather.sunrise;
        this.sunset = otherWeather.sunset;
        this.minTemperature = otherWeather.minTemperature;
        this.maxTemperature = otherWeather.maxTemperature;
    }

    /**
     * Fills only the lists that are still null, so it can run after setters without discarding
     * data.
     */
    private void initLists() {
        if (indexes == null)
            indexes = new ArrayList();
        if (alerts == null)
            alerts = new ArrayList();
        if (getDays() == null)
            setDays( new ArrayList());
        if (getHours() == null)
            setHours(new ArrayList());
    }

    public void setAlerts(List alerts) {
        this.alerts = alerts;
    }

    public List getIndexes() {
        return indexes;
    }

    public void setIndexes(List indexes) {
        this.indexes = indexes;
    }

    public int getDayCount(){
        return getDays() != null ? getDays().size() : 0;
    }
    
    /**
     * initLists must run before the readTypedList calls, because each one fills an existing list.
     * The read order must match writeToParcel.
     */
    @SuppressWarnings("unchecked")
    protected WeatherInfo(Parcel in) {
        super(in);
        initLists();
        aqi = in.readParcelable(AQI.class.getClassLoader());
        in.readTypedList(indexes, Index.CREATOR);
        in.readTypedList(alerts, Alert.CREATOR);
        in.readTypedList(getDays(), DayWeather.CREATOR);
        in.readTypedList(getHours(), BaseWeather.CREATOR);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(aqi, flags);
        dest.writeTypedList(indexes);
        dest.writeTypedList(alerts);
        dest.writeTypedList(getDays());
        dest.writeTypedList(getHours());
    }

    @Override
    public boolean isUnavailable() {
        return this.weather.getCode() < 0;
    }

    public static boolean isEmptyWeather(BaseWeather w) {
        return w == null || w.isUnavailable();
    }

    public static final Parcelable.Creator CREATOR = new WeatherInfoCreator();

    /**
     * Creates the list on first use if setDays had set it to null.
     */
    public void addDay(DayWeather day) {
        if (days == null)
            days = new ArrayList();
        days.add(day);
    }

    public List getDays() {
        return days;
    }

    public void setDays(List days) {
        this.days = days;
    }

    public List getHours() {
        return hours;
    }

    public void setHours(List hours) {
        this.hours = hours;
    }

    @Override
    public String toString() {
        return "WeatherInfo [aqi=" + aqi 
                + ", hours=" + hours + ", days=" + days 
                + ", indexs=" + indexes + ", alerts=" + alerts 
                + ", sunrise=" + sunrise + ", sunset=" + sunset 
                + ", temperatureMin=" + minTemperature + ", temperatureMax=" + maxTemperature 
                + ", weather=" + weather + ", wind=" + wind 
                + ", temperature=" + temperature + ", humidity=" + humidity 
                + ", visibility=" + visibility + ", pressure=" + pressure 
                + ", date=" + date + ", time=" + time + "]";
    }

}
