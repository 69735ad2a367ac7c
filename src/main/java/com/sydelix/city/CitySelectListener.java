/*
 * Handles taps on buttons whose tag holds a City. Without drillDown the city is selected at once.
 * With drillDown the search is reset, the province name is shown, and a grid of its cities or
 * areas is added to the picker's layout before showCityView.
 */
package com.sydelix.city;

import android.view.View;

import java.util.List;

class CitySelectListener implements View.OnClickListener {

	final CityActivity activity;

	final boolean drillDown;

	CitySelectListener(CityActivity activity, boolean drillDown) {
		this.activity = activity;
		this.drillDown = drillDown;
	}

	@Override
	public void onClick(View v) {
		if (null != v.getTag()) {

			City city = ((City) v.getTag());
			if (!drillDown) {
				activity.selectCity(city);
			} else {
				activity.resetSearch();
				activity.areaExpanded = true;
				activity.progressText.setText(city.getProvince());
				// show cities
				if (city.getProvince().equals(city.getCity())) {
					List<City> list = activity.getCitiesByProvinceAndName(
							city.getProvince(), city.getCity());
					activity.cityLayout.addView(activity.buildCityGrid(list, 3));
				}
				// show areas
				else {
					List<City> list = activity.getCitiesByProvince(city
							.getProvince());
					// A province with one area or none skips the grid: the tapped city is selected
					// directly, and the method returns before showCityView.
					if (null != list && list.size() > 1) {
						activity.cityLayout
								.addView(activity.buildAreaGrid(list, 3));
					}
					// add sole city.
					else {
						activity.selectCity(city);
						return;
					}
				}
				activity.showCityView();
			}
		}
	}
}
