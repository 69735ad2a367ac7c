package com.kk.weather.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class AQI implements Parcelable, Serializable {

    private static final long serialVersionUID = 3418994227423922777L;

    /**
     * PSCN and LSCN are the slopes and lower bounds of each band on the second scale, indexed by
     * band. PS and LS are the slopes and lower bounds used to turn aqi back into pm25.
     */
    private static final float PSCN[] = new float[] { 1.418f, 1.25f, 1.25f, 1.418f, 1.0f, 0.8f };

    private static final float PS[] = new float[] { 4.2f, 2.1f, 2.4f, 0.526f, 1.0f, 0.8f };

    private static final int LS[] = new int[] { 0, 12, 35, 55, 150, 250 };

    private static final int LSCN[] = new int[] { 0, 35, 75, 115, 150, 250 };

    private AqiLevel level;

    private int aqi, aqi_cn;

    private int pm25;

    public AQI(int aqi) {
        setAqi(aqi);
    }

    public int getAqi() {
        return aqi;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getLevelCode() {
        return level.getCode();
    }

    public int getLevelStringResId() {
        return level.getResId();
    }

    public String getLevelDescription(Context context) {
        return context.getString(getLevelStringResId());
    }

    /**
     * The read order must match writeToParcel exactly: level code, aqi, aqi_cn, pm25.
     */
    AQI(Parcel in) {
        level = AqiLevel.fromCode(in.readInt());
        this.aqi = in.readInt();
        this.aqi_cn = in.readInt();
        this.pm25 = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level.getCode());
        dest.writeInt(this.aqi);
        dest.writeInt(this.aqi_cn);
        dest.writeInt(this.pm25);
    }

    /**
     * Uses the raw Creator type, which is why the class suppresses rawtypes.
     */
    public static final Parcelable.Creator CREATOR = new AqiCreator();

    public static AqiLevel levelForAqi(int aqi) {
        if (aqi <= 50)
            return AqiLevel.GOOD;
        else if (aqi > 50 && aqi <= 100)
            return AqiLevel.MODERATE;
        else if (aqi > 100 && aqi <= 150)
            return AqiLevel.UNHEALTHY_FOR_SENSITIVE_GROUPS;
        else if (aqi > 150 && aqi <= 200)
            return AqiLevel.UNHEALTHY;
        else if (aqi > 200 && aqi <= 300)
            return AqiLevel.VERY_UNHEALTHY;
        else if (aqi > 300)
            return AqiLevel.HAZARDOUS;
        else
            return AqiLevel.NONE;
    }

    /**
     * Derives level, pm25 and aqi_cn from aqi. Both derived values start out equal to aqi and keep
     * that value when no band applies.
     */
    public void setAqi(int aqi) {
        this.aqi = aqi;
        this.level = levelForAqi(aqi);
        int levelCode = getLevelCode();
        this.pm25 = this.aqi_cn = aqi;
        // The slope tables are indexed by levelCode - 1, so only codes 1–6 are converted. For
        // example, with levelCode 2 and aqi 75: round((75 - 50) / 2.1) + 12 = 24. The bands
        // start every 50 up to 200; the last one starts at 300.
        if (levelCode > 0 && levelCode <= 6) {
            pm25 = Math.round((aqi - (levelCode == 6 ? 300 : 50 * (levelCode - 1))) / PS[levelCode - 1]) + LS[levelCode - 1];
        }
        int fcn = 0;
        // Finds the first LSCN bound that pm25 does not exceed and scales within the band below
        // it, whose second-scale values start at 50 times its index. With pm25 24, this is band
        // 0, and round(1.418 * 24) = 34; pm25 50 is band 1, 50 + round(1.25 * 15) = 69. Above 250
        // no band matches and aqi_cn stays equal to aqi.
        for (fcn = 0; fcn < 6; fcn++) {
            if (this.pm25 > LSCN[fcn]) {
                continue;
            } else {
                if (fcn == 0) {
                    aqi_cn = LSCN[fcn] + Math.round(PSCN[fcn] * (this.pm25 - LSCN[fcn]));
                } else {
                    aqi_cn = 50 * (fcn - 1) + Math.round(PSCN[fcn - 1] * (pm25 - LSCN[fcn - 1]));
                }
                break;
            }

        }
    }

    @Override
    public String toString() {
        return "AQI [level=" + level + ", aqi=" + aqi + ", aqi_cn=" + aqi_cn + ", pm25=" + pm25 + "]";
    }

}
