/*
 * Manages the saved city list and fetches weather for those cities. Cities live in the tmpcity
 * table behind CityProvider and are read through the content resolver. Weather comes from a
 * WeatherProvider, results are cached in WeatherInfoStore, and each non-empty result stamps the
 * city's refreshTime. As a LocationCallback, it turns a found location into a PlaceLookupTask
 * whose result reaches the CityLookupCallback; a tracking timeout reports failure to that callback
 * directly.
 */
package com.sydelix.weather;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.sydelix.city.City;
import com.sydelix.city.LocationCallback;
import com.sydelix.city.LocationPlace;
import com.sydelix.city.LocationTracker;
import com.sydelix.launcherclock.App;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.Analytics;
import com.sydelix.util.CityUtils;
import com.sydelix.util.FeatureSwitch;
import com.sydelix.util.NetworkUtils;
import com.sydelix.weather.data.WeatherInfoStore;
import com.sydelix.weather.data.WeatherProviderFactory;
import com.kk.weather.Request;
import com.kk.weather.WeatherProvider;
import com.kk.weather.bean.BaseWeather;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;

import java.util.List;

public class CityWeatherManager implements LocationCallback {
    protected Context context;
    protected ContentResolver resolver;

    protected LocationTracker locationTracker;
    CityLookupCallback callback;
    /**
     * Holds the lookup in flight, if any. locateCity cancels it before starting another, so only
     * the latest location is resolved.
     */
    PlaceLookupTask locationTask;
    /**
     * Filled lazily by PlaceLookupTask on first use; getWeatherSource never stores into it.
     */
    WeatherProvider weatherSource;

    public CityWeatherManager(Context context, CityLookupCallback callback) {
        this.context = context;
        updateResolver();
        locationTracker = new LocationTracker(context, this);
        this.callback = callback;
    }

    /**
     * Asks the factory for a provider on every call rather than returning weatherSource.
     */
    public WeatherProvider getWeatherSource() {
        return WeatherProviderFactory.getProvider(context);
    }

    public void updateResolver() {
        this.resolver = this.context.getContentResolver();
    }

    /**
     * Returns the saved cities, with the located city moved to the front when automatic
     * positioning is on (default true) and at least two cities exist. A failed query is swallowed,
     * and readCities then receives a null cursor.
     */
    protected List<City> loadSavedCities() {
        Cursor locationCursor = null;
        try {
            locationCursor = resolver.query(CityProvider.TMP_CITY_URI, null, null, null, null);
        } catch (final Exception ex) {
        }

        List<City> sortedCityList = CityUtils.readCities(locationCursor);
        if (PrefsUtil.getBoolean(context, "setup.auto.position", true) && sortedCityList.size() > 1) {
            for (City city : sortedCityList) {
                if (city.isLocation()) {
                    // Removing inside a for-each works only because the loop breaks right after;
                    // continuing would throw ConcurrentModificationException.
                    sortedCityList.remove(city);
                    sortedCityList.add(0, city);
                    break;
                }
            }
        }

        if (locationCursor != null && !locationCursor.isClosed()) {
            locationCursor.close();
        }

        return sortedCityList;
    }

    /**
     * Returns the stored refreshTime for a postID, or 0 when no row matches. A null cursor throws
     * inside the try and is caught, which also gives 0.
     */
    public static long getRefreshTime(Context context, String postID) {
        long refreshTime = 0L;
        try {
            Cursor cursor = context.getContentResolver().query(CityProvider.TMP_CITY_URI, new String[] { "refreshTime" }, "postID=?", new String[] { postID }, null);
            if (cursor.moveToFirst()) {
                refreshTime = cursor.getLong(cursor.getColumnIndex("refreshTime"));
            }

            cursor.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return refreshTime;
    }

    /**
     * Only switches the tracker into battery saving; tracking itself starts in checkLocation.
     */
    public void startRefresh() {
        locationTracker.enableBatterySaving();
    }

    protected void checkLocation() {
    	// Tracking starts only when NetworkUtils reports a network type other than 0.
    	if(NetworkUtils.getNetworkType(context) != 0)
    		locationTracker.startTracking();
    }

    protected void cancelRefresh() {
        locationTracker.stopTracking();
    }

    /**
     * Builds a City from a name and looks up its postID in CITY_URI. If no row matches, the city
     * keeps the name without a post ID.
     */
    public static City loadCityByName(Context context, String cityName) {
        City city = new City();
        city.setName(cityName);
        Cursor cursor = context.getContentResolver().query(CityProvider.CITY_URI, new String[] { "postID" }, "name=?", new String[] { cityName }, null);
        if (cursor != null && cursor.moveToNext()) {
            city.setPostId(cursor.getString(cursor.getColumnIndex("postID")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return city;
    }

    /**
     * Adds a city to tmpcity, keeping at most one row with isLocation 1. For a located city, rows
     * marked 2 are first reset to 0 and any row marked 1 is deleted. If a saved row already has
     * the located city's name, that row is marked 2 and nothing is inserted.
     */
    protected void saveCity(City city) {
        ContentValues values = new ContentValues();
        if (FeatureSwitch.isEnabled(context)) {
            CityUtils.loadCityCoords(context, city);
        }
        if(city.isLocation()) {
            values.put("isLocation", 0);
            resolver.update(CityProvider.TMP_CITY_URI, values,"isLocation=?", new String[]{"2"});
            resolver.delete(CityProvider.TMP_CITY_URI, "isLocation=?", new String[] { "1" });
            values.put("name", city.getName());
            values.put("isLocation", 1);
            Cursor c = resolver.query(CityProvider.TMP_CITY_URI, null, "name=?", new String[] { city.getName() }, null);
            if(CityUtils.hasRows(c)) {
                values.put("isLocation", 2);
                resolver.update(CityProvider.TMP_CITY_URI, values,"name=?", new String[]{city.getName()});
                return;
            }
        } else {
        	values.put("isLocation", 0);
        }
        List tmpCityList = this.loadSavedCities();
        // A row is inserted only while fewer than 9 cities are saved, so this insert never takes
        // the list past 9. Otherwise the call does nothing.
        if (tmpCityList.size() < 9) {
            values.put("name", city.getName());
            values.put("postID", city.getPostId());
            values.put("latitude", Double.valueOf(city.getLatitude()));
            values.put("longitude", Double.valueOf(city.getLongitude()));
            values.put("refreshTime", 0L);
            values.put("urlkey", city.getUrlKey());
            resolver.insert(CityProvider.TMP_CITY_URI, values);
        }
    }

    public WeatherInfo fetchWeather(City city, boolean forced) {
        return fetchWeatherInfo(context, getWeatherSource(), city, forced);
    }

    public static WeatherInfo fetchWeatherFromContext(Context context, City city, boolean forced) {
        return fetchWeatherInfo(context, WeatherProviderFactory.getProvider(context), city, forced);
    }

    /**
     * Returns null when source or city is null. When forced, it queries the source and, on an
     * empty result, logs a failure and falls back to the cache. When not forced, it serves the
     * cache and queries the source only if the cache is empty.
     */
    public static WeatherInfo fetchWeatherInfo(Context context, WeatherProvider source, City city, boolean forced) {
        WeatherInfo weatherInfo = null;
        if (source != null && city != null) {
            String postId = city.getPostId();
            String name = city.getName();
            Place place = new Place(city.getName(), city.getPostId(), city.getLatitude(), city.getLongitude());
            String key;
            // With App.CONFIG_KEY set, the location key is kept on the city and persisted as its
            // urlKey, so the provider is asked for it once per city. Otherwise it is computed on
            // every call.
            if (PrefsUtil.getBoolean(context, App.CONFIG_KEY, false)) {
                String urlKey = city.getUrlKey();
                if (TextUtils.isEmpty(urlKey)) {
                    urlKey = source.getLocationKey(place);
                    city.setUrlKey(urlKey);
                    CityUtils.updateUrlKey(context, city);
                }
                key = urlKey;
            } else {
                key = source.getLocationKey(place);
            }
            try {
                if (forced) {
                    // Force a weather update from the source
                    Request request = new Request(key);
                    request.latitude = city.getLatitude();
                    request.longitude = city.getLongitude();
                    request.setLocationKey(name);
                    request.setCelsius(true);
                    weatherInfo = source.getWeatherInfo(request);

                    if (WeatherInfo.isEmptyWeather((BaseWeather) weatherInfo)) {
                        Analytics.reportCityEvent(context, "Weather_update_fail", new City(name, key));
                        weatherInfo = WeatherInfoStore.loadWeatherInfo(context, postId);
                    } else {
                        // Only a non-empty forced result overwrites the cache, so a failed refresh
                        // keeps the last good data.
                        WeatherInfoStore.saveWeatherInfo(context, weatherInfo, postId);
                    }
                } else {
                    // Check if we have a cached copy
                    weatherInfo = WeatherInfoStore.loadWeatherInfo(context, postId);
                    if (WeatherInfo.isEmptyWeather((BaseWeather) weatherInfo)) {
                        // If not, do one refresh
                        Request request = new Request(key);
                        request.latitude = city.getLatitude();
                        request.longitude = city.getLongitude();
                        request.setLocationKey(name);
                        request.setCelsius(true);
                        weatherInfo = source.getWeatherInfo(request);
                        // In the unforced path, the fetched result is stored even when it is
                        // empty.
                        WeatherInfoStore.saveWeatherInfo(context, weatherInfo, postId);
                    }
                }
            } catch (Exception ex) {
                // An exception leaves weatherInfo as it was when thrown, possibly null.
                ex.printStackTrace();
            }

            if (!WeatherInfo.isEmptyWeather((BaseWeather) weatherInfo)) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("refreshTime", System.currentTimeMillis());
                    context.getContentResolver().update(CityProvider.TMP_CITY_URI, values, "postID=?",
                            new String[] { postId });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return weatherInfo;
    }

    /**
     * A cancelled AsyncTask skips onPostExecute, so a superseded lookup never reaches the
     * callback.
     */
    protected void locateCity(LocationPlace place) {
        if (locationTask != null && !locationTask.isCancelled()) {
            locationTask.cancel(true);
        }
        locationTask = new PlaceLookupTask(this, callback);
        locationTask.executeOnExecutor(App.THREAD_POOL, place);
    }

    @Override
    public void onLocationDisabled() {
    }
    
    @Override
    public void onLocationFound(LocationPlace place) {
        locateCity(place);
    }

    @Override
    public void onLocationTimeout() {
        if (callback != null) {
            callback.onLookupFailed();
        }
    }
}
