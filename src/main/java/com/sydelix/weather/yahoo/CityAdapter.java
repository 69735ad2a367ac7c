/*
 * List adapter for the city picker. Its filter asks the chosen weather source for places that
 * match the typed text, converts them to the picker's Place type and swaps them in as the list.
 * Filtering runs on the Filter's worker thread and publishResults runs on the UI thread, so places
 * is replaced as a whole list rather than edited.
 */
package com.sydelix.weather.yahoo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.kk.weather.Request;
import com.kk.weather.yahoo.been.Place;
import com.sydelix.weather.data.WeatherProviderFactory;

import java.util.ArrayList;
import java.util.List;

/** The places the weather source finds for the typed name. */
class CityAdapter extends BaseAdapter implements Filterable {
    final CityActivity activity;
    /**
     * Replaced as a whole by publishResults; it starts empty, so getCount is 0 before any search.
     */
    List<Place> places = new ArrayList<Place>();

    CityAdapter(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Place getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so the ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows reuse convertView when one is given; only the text1 label is set.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getDisplayName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is made on every call.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Place> found = new ArrayList<Place>();
                // A null constraint yields an empty result, which clears the list.
                if (constraint != null) {
                    // A new provider is built for each search, so a change of source applies to
                    // the next search.
                    List sourcePlaces = WeatherProviderFactory.getProvider(activity)
                            .searchPlaces(new Request(constraint.toString()));
                    for (Object place : sourcePlaces) {
                        found.add(PlaceStore.fromSource((com.kk.weather.bean.Place) place));
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so the list swap and the notify happen together for the
                // ListView.
                places = (List<Place>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
