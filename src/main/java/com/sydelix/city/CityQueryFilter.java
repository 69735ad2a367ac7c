/*
 * Runs a city search for the query adapter. performFiltering queries the provider on the filter's
 * worker thread; publishResults then runs on the UI thread, stores the places and refreshes the
 * list.
 */
package com.sydelix.city;

import android.widget.Filter;

import com.sydelix.util.FeatureSwitch;
import com.sydelix.weather.data.XiaomiWeatherProvider;
import com.kk.weather.Request;

import java.util.List;

class CityQueryFilter extends Filter {

	final CityQueryAdapter adapter;

	CityQueryFilter(CityQueryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.places = (List) results.values;
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			// With no matches the adapter is marked invalidated rather than changed, so attached
			// views treat the data as no longer valid.
			adapter.notifyDataSetInvalidated();
		}
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// While the feature switch is on, a new provider replaces the adapter's one on every
		// search, and the replacement stays in the adapter for later searches.
		if (FeatureSwitch.isEnabled(adapter.context)) {
			adapter.cityQuery = new XiaomiWeatherProvider(adapter.context,
					null, "china");
		}
		List places = adapter.cityQuery.searchPlaces(new Request(constraint
				.toString()));
		results.values = places;
		results.count = places.size();
		return results;
	}

}
