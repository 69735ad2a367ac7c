/*
 * Builds a new weather provider on every call, choosing the source from the index kept in
 * preferences and passing the device's language code.
 */
package com.sydelix.weather.data;

import android.content.Context;

import com.kk.weather.WeatherProvider;
import com.kk.weather.accuweather.AccuWeatherProvider;
import com.kk.weather.crypto.StringUtil;
import com.kk.weather.forecast.ForecastIoProvider;
import com.sydelix.launcherclock.App;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.Strings;

import java.util.Locale;

/**
 * The weather source the user chose: 0 the China source, 1 AccuWeather (with the key a push
 * delivered), 2 forecast.io, 3 (default) the OpenWeatherMap-format source.
 */
public class WeatherProviderFactory {
    /** The preference key of the chosen source. */
    public static final String TAG = "setup.weather.source";

    /** The service keys are among the app's hidden strings. */
    static final String FORECAST_IO_KEY = Strings.get("");
    static final String OPEN_WEATHER_KEY = Strings.get("");

    public static int getSourceIndex(Context context) {
        // 3 when the preference has never been set.
        return PrefsUtil.getInt(context, TAG, 3);
    }

    public static WeatherProvider getProvider(Context context) {
        // Language code only, such as "en" or "zh", with no region.
        String language = Locale.getDefault().getLanguage();
        switch (getSourceIndex(context)) {
            case 0:
                // This source is given no API key.
                return new XiaomiWeatherProvider(context, null, "china");
            case 1:
                return new AccuWeatherProvider(context,
                        StringUtil.decrypt(PrefsUtil.getString(context, App.LOCATION_KEY, "")), language);
            case 2:
                return new ForecastIoProvider(context, FORECAST_IO_KEY, language);
            default:
                // Any index other than 0 to 2 also lands here.
                return new com.kk.weather.parser.WeatherProvider(context, OPEN_WEATHER_KEY, language);
        }
    }
}
