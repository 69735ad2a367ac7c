/*
 * Fetches weather and place data from YQL and RSS endpoints and parses the XML replies with the
 * SAX handlers in this package. getWeatherInfo tries the forecast URL, falls back to the RSS URL
 * on an empty reply, and fills a WeatherInfo through WeatherXmlHandler. searchPlaces either
 * searches by name or reverse-geocodes coordinates and then searches by the city it found. Parse
 * failures are printed, and the partly filled result is returned.
 */
package com.kk.weather.yahoo;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kk.weather.Request;
import com.kk.weather.WeatherProvider;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class YahooWeatherProvider extends WeatherProvider {

	protected static final String TAG = YahooWeatherProvider.class.getSimpleName();

	public YahooWeatherProvider(Context context, String serviceUrl, String appId) {
		super(context, serviceUrl, appId);
	}
	
	/**
	 * Always returns a WeatherInfo, never null; with a null request or two failed fetches, nothing
	 * is parsed into it.
	 */
	@Override
	public WeatherInfo getWeatherInfo(Request request) {
		WeatherInfo info = new WeatherInfo();
		if (request != null) {
			// request.celsius picks the unit: true sends u=c, false sends u=f.
			boolean celsius = request.celsius;
			info.setCelsius(celsius);
			String url = buildForecastUrl(request.keyword, celsius);
			String response = this.fetch(url);
			// Only a null or empty reply triggers the RSS fallback; a reply that arrives but fails
			// to parse is not retried.
			if (response == null || response.length() == 0) {
				url = buildRssUrl(request.keyword, celsius);
				response = this.fetch(url);
			}
			SAXParserFactory spf = SAXParserFactory.newInstance();
			if (response != null && response.length() > 0) {
				try {
					SAXParser parser = spf.newSAXParser();
					StringReader sr = new StringReader(response);
					InputSource source = new InputSource(sr);
					WeatherXmlHandler handler = new WeatherXmlHandler(info);
					parser.parse(source, handler);
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//get air quality info
			if (info != null && !TextUtils.isEmpty(request.locationKey)) {
				info.setAqi(getAirQuality(request.locationKey));
			}
		}
		return info;
	}
	
	/**
	 * Each call runs a full fetch and parse through getWeatherInfo; nothing is shared with
	 * getExtendedForecasts.
	 */
	public List getDailyForecasts(Request request) {
		WeatherInfo info = getWeatherInfo(request);
		return info != null ? info.getDays() : null;
	}
	
	public List getExtendedForecasts(Request request) {
		WeatherInfo info = getWeatherInfo(request);
		return info != null ? info.getHours() : null;
	}
	
	/**
	 * The woeid goes into the query unquoted, and the whole statement is percent-encoded as one q
	 * value. For example, woeid 123 in celsius gives select * from weather.forecast where woeid =
	 * 123 and u = "c".
	 */
	public static String buildForecastUrl(final String woeid, final boolean celsius){
    	final StringBuilder url = new StringBuilder();
    	url.append("http://query.yahooapis.com/v1/public/yql?format=xml&q=");
    	final StringBuilder query = new StringBuilder();
    	query.append("select * from weather.forecast")
    		 .append(" where woeid = ")
    		 .append(woeid)
    		 .append(" and u = ")
    		 .append("\"")
    		 .append(celsius ? "c" : "f")
    		 .append("\"");
    	url.append(Uri.encode(query.toString()));
    	return url.toString();
    }

	/**
	 * Matches the keyword exactly, or as a prefix through the trailing wildcard. For example,
	 * keyword Par with count 50 gives geo.places(50) where (text= "Par" or text= "Par*"). Unlike
	 * the other YQL builders, this one adds no format parameter.
	 */
	public static String buildPlaceSearchUrl(final String keyword, final int count, final String locale) {
    	final StringBuilder url = new StringBuilder();
    	url.append("http://query.yahooapis.com/v1/public/yql?q=");
    	final StringBuilder query = new StringBuilder();
    	query.append("select woeid,name,country,admin1,admin2,admin3,centroid from geo.places(")
    		 .append(count)
    		 .append(")")
    		 .append(" where (text= \"")
    		 .append(keyword)
    		 .append("\" or text= \"")
    		 .append(keyword).append("*\")")
    		 .append(" and lang = \"")
    		 .append(locale)
    		 .append("\"");
    	url.append(Uri.encode(query.toString()));
    	return url.toString();
    }
    
    /**
     * The woeid and unit go into the query string without encoding.
     */
    public static String buildRssUrl(final String woeid, final boolean celsius) {
    	final StringBuilder url = new StringBuilder();
    	url.append("http://weather.yahooapis.com/forecastrss");
    	url.append("?w=");
		url.append(woeid);
		url.append("&u=").append(celsius ? "c" : "f");
		return url.toString();
    }
    
	/**
	 * Only the query prefix and the closing quote with the locale are encoded; the coordinates are
	 * appended raw between them, so the comma stays literal.
	 */
	public static String buildReverseGeocodeUrl(final double lat, final double lng, final String locale){
    	final StringBuilder url = new StringBuilder();
    	url.append("http://query.yahooapis.com/v1/public/yql?format=xml&q=");
    	final StringBuilder query = new StringBuilder();
    	query.append("select woeid,city,country from geo.placefinder")
    		 .append(" where gflags=\"R\"")
    		 .append(" and text =")
    		 .append("\"");
    	url.append(Uri.encode(query.toString()));
    	// the query text is "longitude,latitude"
    	url.append(lng)
    	   .append(",")
    	   .append(lat)
    	   .append(Uri.encode("\" and locale=\""+locale+"\""));
    	return url.toString();
    }
	
	@Override
	public List searchPlaces(Request request) {
		List places = new ArrayList();
		if (request != null) {
			// Type 0 searches by keyword and type 1 by coordinates; a null request or any other
			// type returns an empty list.
			switch (request.type) {
				case 0:
					places = searchPlacesByName(request.keyword);
					break;
				case 1:
					places.add(reverseGeocode(request.latitude, request.longitude));
					// If reverse geocoding found no city, the geocoded place is the result.
					if (((Place)places.get(0)).city != null) {
						String keyword = ((Place)places.get(0)).city;
						// The coordinate-based place is dropped for the name search results, even
						// when that search returns an empty list.
						places = searchPlacesByName(keyword);
					}
					break;
				default:
					break;
			}
		}
		return places;
	}
	
	protected List parsePlaces(final String data) {
		List places = new ArrayList();
		if (data != null && data.length() != 0) {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser parser = spf.newSAXParser();
			StringReader sr = new StringReader(data);
			InputSource source = new InputSource(sr);
			PlaceSearchHandler handler = new PlaceSearchHandler(places);
			// The handler adds directly into places, so places parsed before a parse error stay in
			// the returned list.
			parser.parse(source, handler);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
		return places;
	}
	
	public List searchPlacesByName(final String keyword) {
		// Caps the search at 50 results and asks for names in the context's locale tag.
		final String url = buildPlaceSearchUrl(keyword, 50, getLocaleTag(context));
		final String data = fetch(url);
		return parsePlaces(data);
	}

	public Place reverseGeocode(final double lat, final double lng) {
		final String url = buildReverseGeocodeUrl(lat, lng, getLocaleTag(context));
		final String data = fetch(url);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// The place starts with the requested coordinates, so a failed fetch or parse still
		// returns them with no city, and searchPlaces then returns this place as is.
		final Place place = new Place();
		place.latitude = lat;
		place.longitude = lng;
		if (data != null && data.length() > 0) {
			try {
				SAXParser parser = spf.newSAXParser();
				StringReader sr = new StringReader(data);
				InputSource source = new InputSource(sr);
				ReverseGeocodeHandler handler = new ReverseGeocodeHandler(place);
				parser.parse(source, handler);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return place;
	}
	
	@Override
	public String getLocationKey(Place place) {
		// The key is the postal value that PlaceSearchHandler takes from the third attribute of
		// country or admin elements; ReverseGeocodeHandler never sets it.
		return place.postal;
	}
}
