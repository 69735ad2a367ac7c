/*
 * Backs the city search list. A Filter from getFilter runs the query off the UI thread and swaps
 * in the places list, which getView renders one Place per row as country, province and city text.
 * The adapter holds the provider used for searching and the latest results, and the filter may
 * replace both.
 */
package com.sydelix.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.kk.weather.WeatherProvider;
import com.kk.weather.bean.Place;

import java.util.ArrayList;
import java.util.List;

public class CityQueryAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;

    WeatherProvider cityQuery;

    /**
     * Latest search results as raw Place objects. It starts empty and is replaced wholesale by the
     * filter, which may assign a list of any size.
     */
    List places;

    Context context;

    @Override
    public Object getItem(int position) {

        return getPlace(position);
    }

    public CityQueryAdapter(Context context, WeatherProvider cityQuery) {
        this.context = context;
        places = new ArrayList();
        inflater = LayoutInflater.from(this.context);
        this.cityQuery = cityQuery;
    }

    @Override
    public int getCount() {
        // A null results list is reported as zero rows.
        return places == null ? 0 : places.size();
    }

    public Place getPlace(int position) {
        return (Place) places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Place place = getPlace(position);
        CityQueryViewHolder holder = null;
        View view = null;
        // Reuses convertView when given, reading the holder from its tag; otherwise it inflates a
        // row and tags it with a new holder, so findViewById runs once per created row.
        if (convertView == null) {
            view = inflater.inflate(R.layout.city_query_list_item, parent,
                    false);
            holder = new CityQueryViewHolder();
            holder.cityView = (TextView) view.findViewById(R.id.citylst_name);
            holder.provinceView = (TextView) view
                    .findViewById(R.id.citylst_city);
            holder.countryView = (TextView) view
                    .findViewById(R.id.citylst_province);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CityQueryViewHolder) convertView.getTag();
        }
        holder.countryView.setText(place.country);
        holder.provinceView.setText(place.province);
        holder.cityView.setText(place.city);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new CityQueryFilter(this);
    }

}
