/*
 * Delete button handler for one grid position. It removes the city through the manager activity
 * unless the shared city list holds one entry or fewer, in which case a toast says the last city
 * cannot be deleted.
 */
package com.sydelix.city;

import android.view.View;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;

class CityDeleteClickListener implements View.OnClickListener {

	final ManagerCityGridAdapter adapter;

	final int position;

	CityDeleteClickListener(ManagerCityGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.activity.cityList.size() > 1) {
			adapter.activity.deleteCity(position);
		} else {
			ToastUtil.showShortToastRes(adapter.activity.context,
					R.string.last_city_cannot_delete);
		}
	}
}
