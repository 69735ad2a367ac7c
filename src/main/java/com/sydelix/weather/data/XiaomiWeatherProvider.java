/*
 * Weather provider for the China source. Its place search runs a prefix query on the app's city
 * content provider and returns Place objects keyed by postal code. Its weather request always
 * answers with an empty WeatherInfo.
 */
package com.sydelix.weather.data;

import android.content.Context;
import android.database.Cursor;

import com.kk.weather.Request;
import com.kk.weather.WeatherProvider;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;
import com.sydelix.weather.CityProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The China source: places come from the built-in city database (by name or pinyin). The
 * source's weather service address is not part of this tree, so its weather stays unavailable.
 */
public class XiaomiWeatherProvider extends WeatherProvider {

    public XiaomiWeatherProvider(Context context, String apiKey, String languageCode) {
        super(context, apiKey, languageCode);
    }

    @Override
    public WeatherInfo getWeatherInfo(Request request) {
        // A new, empty object on each call and never null, so callers get no data instead of an
        // error.
        return new WeatherInfo();
    }

    @Override
    public String getLocationKey(Place place) {
        // searchPlaces fills postal from the postID column, so this key matches the database
        // entry.
        return place.postal;
    }

    @Override
    public List searchPlaces(Request request) {
        List<Place> places = new ArrayList<Place>();
        // A null request, a null keyword or an empty keyword searches nothing and gives an empty
        // list.
        if (request == null || request.keyword == null || request.keyword.length() == 0) {
            return places;
        }
        // Prefix match: the keyword "bei" becomes "bei%", matching names or pinyin that start with
        // it. The value is bound as an argument, but % and _ typed by the user still act as LIKE
        // wildcards.
        String prefix = request.keyword + "%";
        Cursor cursor = context.getContentResolver().query(CityProvider.CITY_URI, null,
                "name LIKE ? OR pinyin LIKE ?", new String[]{prefix, prefix}, null);
        // A null cursor also gives an empty list.
        if (cursor == null) {
            return places;
        }
        try {
            while (cursor.moveToNext()) {
                Place place = new Place(cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("postID")),
                        cursor.getDouble(cursor.getColumnIndex("latitude")),
                        cursor.getDouble(cursor.getColumnIndex("longitude")));
                // id and postal hold the same postID value.
                place.id = place.postal;
                place.province = cursor.getString(cursor.getColumnIndex("province"));
                places.add(place);
            }
        } finally {
            // The cursor is closed even if reading a column throws.
            cursor.close();
        }
        return places;
    }
}
