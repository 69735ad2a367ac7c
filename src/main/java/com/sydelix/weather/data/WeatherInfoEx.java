/*
 * Wraps a WeatherInfo behind the WeatherData interface and converts values as they are read. Every
 * temperature goes through the celsius flag, and condition codes become resource texts or weather
 * type numbers. Missing days or air-quality data give fixed fallback values. Internally the
 * wrapped object is never null, so the getters read it without checks; only getWeatherInfo shows
 * whether data existed. Daily values come through day() and hourly ones through hour(), and index
 * 0 always means the current conditions when the weather type or name is read.
 */
package com.sydelix.weather.data;

import android.content.Context;

import com.kk.data.provider.WeatherData;
import com.kk.weather.bean.AQI;
import com.kk.weather.bean.AqiLevel;
import com.kk.weather.bean.BaseWeather;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.bean.WeatherCondition;
import com.kk.weather.bean.WeatherInfo;

import java.util.List;

/**
 * A city's WeatherInfo as the screens, the widget and the clock themes read it: temperatures in
 * the chosen unit, texts from resources and the app's weather type (0 sunny ... 24, the codes
 * WeatherBackgrounds and WeatherIconUtil know; -1 without data). A null WeatherInfo gives an
 * empty entry with the city name only. Index 0 is today; its weather is the current one.
 */
public class WeatherInfoEx implements WeatherData {
    private final Context context;
    private final WeatherInfo weatherInfo;
    /**
     * Never null: an empty WeatherInfo is used when none was given, so every getter can read it
     * directly.
     */
    private final WeatherInfo info;
    private final String city;
    /**
     * Not final: setCelsius switches the unit of every later temperature read without rebuilding
     * the entry.
     */
    private boolean celsius;

    public WeatherInfoEx(Context context, WeatherInfo weatherInfo, String city, boolean celsius) {
        this.context = context;
        this.weatherInfo = weatherInfo;
        this.info = weatherInfo != null ? weatherInfo : new WeatherInfo();
        this.city = city;
        this.celsius = celsius;
    }

    /** The WeatherInfo this entry was made from; null for an empty entry. */
    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    public void setCelsius(boolean celsius) {
        this.celsius = celsius;
    }

    @Override
    public boolean isCelsius() {
        return celsius;
    }

    /** The weather data carry Celsius; Fahrenheit is worked out from it. */
    private int temperature(float celsiusValue) {
        // Example: 20.0 °C gives 20 in Celsius, and 20 × 1.8 + 32 = 68 in Fahrenheit; -3.3 °C
        // gives 26.06, which rounds to 26.
        return Math.round(celsius ? celsiusValue : celsiusValue * 1.8f + 32);
    }

    /**
     * Uses the day list when index lies inside it. Otherwise index 0 falls back to the WeatherInfo
     * itself, which is a DayWeather, so today's range can still be read from it; any other index
     * gives null. Example: with 3 days, index 5 gives null.
     */
    private DayWeather day(int index) {
        List days = info.getDays();
        if (days != null && index >= 0 && index < days.size()) {
            return (DayWeather) days.get(index);
        }
        return index == 0 ? info : null;
    }

    /**
     * No range check: index must be below getHourCount(), or the list's get throws.
     */
    private BaseWeather hour(int index) {
        return (BaseWeather) info.getHours().get(index);
    }

    /** The current weather for index 0, day index's weather after that. */
    private BaseWeather weatherAt(int index) {
        // Unlike day(), index 0 reads the current conditions even when a day list exists.
        return index == 0 ? info : day(index);
    }

    @Override
    public int getTemp() {
        return temperature(info.getTemperature());
    }

    @Override
    public int getTempLow(int index) {
        DayWeather day = day(index);
        // A missing day gives 0, not a converted value.
        return day == null ? 0 : temperature(day.getMinTemperature());
    }

    @Override
    public int getTempHigh(int index) {
        DayWeather day = day(index);
        return day == null ? 0 : temperature(day.getMaxTemperature());
    }

    /** "low~high" of day index. */
    public String getTempRange(int index) {
        // Example: low 12 and high 20 give "12~20"; both ends are in the current unit.
        return getTempLow(index) + "~" + getTempHigh(index);
    }

    @Override
    public int getWeatherId(int index) {
        BaseWeather weather = weatherAt(index);
        // A missing day becomes NOT_AVAILABLE, which has no case in weatherType, so the result is
        // -1.
        return weatherType(weather == null ? WeatherCondition.NOT_AVAILABLE : weather.getWeather());
    }

    @Override
    public String getWeatherName(int index) {
        BaseWeather weather = weatherAt(index);
        // The missing case still yields a text, namely NOT_AVAILABLE's own resource string.
        return conditionText(weather == null ? WeatherCondition.NOT_AVAILABLE : weather.getWeather());
    }

    private String conditionText(WeatherCondition condition) {
        // Every condition, NOT_AVAILABLE included, needs a resource id for this lookup.
        return context.getString(condition.getResId());
    }

    /** "direction,speed", for example "Northeast,12km/h". */
    @Override
    public String getWind() {
        // Always the current wind, never a day's wind.
        return windText(info);
    }

    private String windText(BaseWeather weather) {
        // The speed is rounded and always labelled km/h, whatever the temperature unit: 11.6
        // becomes "12km/h".
        return weather.getWind().getDirectionText(context) + "," + Math.round(weather.getWind().getSpeed()) + "km/h";
    }

    @Override
    public int getHumidity() {
        // Rounded to a whole number: 64.5 gives 65.
        return Math.round(info.getHumidity());
    }

    @Override
    public double getPressure() {
        return info.getPressure();
    }

    @Override
    public int getAqi() {
        // Without air-quality data this is 0, and the level and text below fall back to
        // AqiLevel.NONE.
        return info.getAqi() == null ? 0 : info.getAqi().getAqi();
    }

    @Override
    public int getAqiLevel() {
        return info.getAqi() == null ? AqiLevel.NONE.getCode() : info.getAqi().getLevelCode();
    }

    @Override
    public String getAqiText() {
        AQI aqi = info.getAqi();
        return context.getString(aqi == null ? AqiLevel.NONE.getResId() : aqi.getLevelStringResId());
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getLocalCity() {
        // Returns the same name as getCity; the entry keeps no separate local name.
        return city;
    }

    @Override
    public String getCountry() {
        // No country is kept, so this is always empty.
        return "";
    }

    @Override
    public int getForecastCount() {
        // Counts days as the WeatherInfo reports them, not the size of the list that day()
        // indexes.
        return getDayCount();
    }

    public int getDayCount() {
        return info.getDayCount();
    }

    public DayWeather getDayWeather(int index) {
        return day(index);
    }

    /** When the data were issued (ms). */
    public long getForecastTime() {
        return info.getDate();
    }

    /** Today's sunrise (s). */
    public long getUpdateTime() {
        DayWeather today = day(0);
        // Prefers the WeatherInfo's own value. Only when that is 0 and a day entry exists does
        // today's day entry supply it. Example: info sunrise 0 and day 0 sunrise S give S.
        return info.getSunrise() != 0 || today == null ? info.getSunrise() : today.getSunrise();
    }

    /** Today's sunset (s). */
    public long getValidUntil() {
        DayWeather today = day(0);
        // Same rule as getUpdateTime, applied to sunset.
        return info.getSunset() != 0 || today == null ? info.getSunset() : today.getSunset();
    }

    public int getHourCount() {
        return info.getHours().size();
    }

    /** Hour index's time (s). */
    public long getBaseTimeAt(int index) {
        return hour(index).getTime();
    }

    public float getBaseTemperature(int index) {
        float value = hour(index).getTemperature();
        // Converted like temperature() but not rounded: 21.5 °C gives 70.7 as a float.
        return celsius ? value : value * 1.8f + 32;
    }

    public String getBaseDescription(int index) {
        return conditionText(hour(index).getWeather());
    }

    public String getBaseWind(int index) {
        return hour(index).getWind().getDirectionText(context);
    }

    public int getBaseWindSpeed(int index) {
        return Math.round(hour(index).getWind().getSpeed());
    }

    public int getBaseHumidity(int index) {
        return Math.round(hour(index).getHumidity());
    }

    public int getBaseIconCode(int index) {
        return weatherType(hour(index).getWeather());
    }

    /** The app's weather type of a condition; -1 when none is known. */
    static int weatherType(WeatherCondition condition) {
        // A null condition would throw from the switch; getWeatherId turns missing weather into
        // NOT_AVAILABLE before calling. Types 11 and 19 to 21 never come out of this mapping, and
        // groups of conditions share a type: every thunderstorm kind, for example, gives 4.
        switch (condition) {
            case SUNNY:
            case CLEAR_NIGHT:
            case FAIR_NIGHT:
            case FAIR_DAY:
            case HOT:
            case COLD:
                return 0;
            case MOSTLY_CLOUDY_NIGHT:
            case MOSTLY_CLOUDY_DAY:
            case PARTLY_CLOUDY_NIGHT:
            case PARTLY_CLOUDY_DAY:
            case PARTLY_CLOUDY:
            case BLUSTERY:
            case WINDY:
                return 1;
            case CLOUDY:
                return 2;
            case FOGGY:
                return 3;
            case TORNADO:
            case TROPICAL_STORM:
            case HURRICANE:
            case SEVERE_THUNDERSTORMS:
            case THUNDERSTORMS:
            case ISOLATED_THUNDERSTORMS:
            case SCATTERED_THUNDERSTORMS:
            case SCATTERED_STORMS:
            case THUNDERSHOWERS:
            case ISOLATED_THUNDERSHOWERS:
                return 4;
            case MIXED_RAIN_HAIL:
                return 5;
            case HEAVY_SHOWERS:
                return 6;
            case DRIZZLE:
            case FREEZING_DRIZZLE:
                return 7;
            case FREEZING_RAIN:
                return 8;
            case SHOWERS:
                return 9;
            case SCATTERED_SHOWERS:
                return 10;
            case SCATTERED_SNOW_SHOWERS:
            case SNOW_SHOWERS:
                return 12;
            case BLOWING_SNOW:
                return 13;
            case SNOW_FLURRIES:
            case LIGHT_SNOW_SHOWERS:
                return 14;
            case SNOW:
                return 15;
            case HEAVY_SNOW:
                return 16;
            case HAIL:
                return 17;
            case DUST:
                return 18;
            case MIXED_RAIN_SNOW:
            case MIXED_RAIN_SLEET:
            case MIXED_SNOW_SLEET:
            case SLEET:
                return 22;
            case HAZE:
                return 23;
            case SMOKY:
                return 24;
            default:
                // NOT_AVAILABLE and any condition not listed above end here.
                return -1;
        }
    }
}
