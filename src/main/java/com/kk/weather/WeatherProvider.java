/*
 * Base class for weather sources. Subclasses supply the weather, location-key and place-search
 * lookups, while this class holds the context, API key and language and sends every download
 * through a replaceable Fetcher. Air quality is fetched and parsed here for any subclass.
 */
package com.kk.weather;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.kk.weather.bean.AQI;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;
import com.kk.weather.crypto.StringUtil;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WeatherProvider {
	protected static final String baseUrl = StringUtil.decrypt("");
	protected Fetcher fetcher;
	protected Context context;
	protected String apiKey;
	protected String languageCode;
	
	public WeatherProvider(Context context, String apiKey, String languageCode) {
		this.context = context;
		this.apiKey = apiKey;
		this.languageCode = languageCode;
		setFetcher(null);
	}
	
	/**
	 * Passing null restores the default HttpFetcher; the constructor relies on this so that
	 * fetcher is never null.
	 */
	public void setFetcher(Fetcher fetcher) {
		this.fetcher = fetcher != null ? fetcher : new HttpFetcher();
	}

	public String fetch(String url) {
		return fetcher.fetch(url);
	}

	public abstract WeatherInfo getWeatherInfo(Request request);
	
	public abstract String getLocationKey(Place place);
	
	public abstract List searchPlaces(Request request);
	
	/**
	 * Returns an AQI of 0 when the download is empty or null, or when parsing the first array
	 * element fails; errors are only printed.
	 */
	public AQI getAirQuality(String locationKey) {
		int aqi = 0;
		String data = fetch(baseUrl + Uri.encode(locationKey));
		if (!TextUtils.isEmpty(data)){
			try {
				JSONArray aqiList = new JSONArray(data);
				JSONObject aqiObject = aqiList.optJSONObject(0);
				aqi = aqiObject.optInt("", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new AQI(aqi);
	}
	
	protected static String getLocaleTag(Context context) {
		Configuration config = context.getResources().getConfiguration();
		Locale loc = config.locale;
		String country = loc.getCountry();
		String language = loc.getLanguage();
		String tag = "";
		if (!TextUtils.isEmpty(country)) {
			tag = language + "-" + country;
			// only the matching language-country tag is kept
			if (!tag.equals("")) {
				tag = "";
			}
		} else {
			// When the locale has no country, the tag is just the language code.
			tag = language;
		}
		return tag;
	}
}
