/*
 * Handles taps on the search result list. The tapped row's Place is fetched from the picker's
 * query adapter, wrapped in a new City and passed to selectCity.
 */
package com.sydelix.city;

import android.view.View;
import android.widget.AdapterView;

import com.kk.weather.bean.Place;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CityActivity activity;

	CityItemClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int realPosition,
			long id) {
		Place place = activity.adapter.getPlace(realPosition);
		activity.selectCity(new City(place));
	}

}
