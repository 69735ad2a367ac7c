/*
 * Bundles the current conditions, forecast, AQI, index and alerts into one parcelable object with
 * a new-data flag. It can also widen forecast slot 1's temperature range to include the current
 * temperature.
 */
package com.sydelix.weather.plugin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WeatherInfo implements Parcelable, Serializable{

    RealTime realTime;
    Forecast forecast;
    AQI aqi;
    Index index;
    /**
     * isNewDatas treats any nonzero value as true.
     */
    int newDatas;
    public RealTime getRealTime() {
        return realTime;
    }
    public void setRealTime(RealTime realTime) {
        this.realTime = realTime;
    }
    public Forecast getForecast() {
        return forecast;
    }
    public void setForecast(Forecast forecast) {
        this.forecast = forecast;
    }
    public AQI getAqi() {
        return aqi;
    }
    public void setAqi(AQI aqi) {
        this.aqi = aqi;
    }
    public Index getIndex() {
        return index;
    }
    public void setIndex(Index index) {
        this.index = index;
    }


    public void setAlerts(Alerts alerts2) {
        this.alerts = alerts2;
    }


    public boolean isNewDatas() {
        return (this.newDatas != 0);
    }


    public void setNewDatas(int isNewDatas) {
        this.newDatas = isNewDatas;
    }
    
    /**
     * Set by setAlerts and the five-argument constructor, and it has no getter.
     */
    Alerts alerts;
    public WeatherInfo() {
    }
    public WeatherInfo(RealTime realTime, Forecast forecast, AQI aqi, Index index, Alerts alerts) {
        this.realTime = realTime;
        this.forecast = forecast;
        this.aqi = aqi;
        this.index = index;
        this.alerts = alerts;
    }
    public String toString() {
        return "WeatherInfo [isNewDatas=" + this.newDatas + ", realTime=" + this.realTime + ", forecast=" + this.forecast + ", aqi=" + this.aqi + ", index=" + this.index
                + ", alerts=" + this.alerts + "]";
    }
    
    public static final Creator CREATOR = new WeatherInfoCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each part goes through writeParcelable with flag 1, the value of
        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, in the order realTime, forecast, aqi, index,
        // alerts.
        dest.writeParcelable(this.realTime, 1);
        dest.writeParcelable(this.forecast, 1);
        dest.writeParcelable(this.aqi, 1);
        dest.writeParcelable(this.index, 1);
        dest.writeParcelable(this.alerts, 1);
        dest.writeInt(this.newDatas);
    }
    
    /**
     * Does nothing unless both realTime and forecast are set. Example: a temp of 33 with a slot 1
     * low of 20 and high of 30 raises the high to 33. If slot 1 is unset, both getters return
     * -999, so the low stays unset and the high becomes the current temperature.
     */
    public void adjustForecastTemps() {
        if (realTime == null || forecast == null)
            return;
        int temp = realTime.getTemp();
        int lowTmpToday = forecast.getTmpLow(1);
        int highTmpToday = forecast.getTmpHigh(1);
        if (temp < lowTmpToday)
            forecast.setTmpLow(1, temp);
        if (temp > highTmpToday)
            forecast.setTmpHigh(1, temp);

    }
}
