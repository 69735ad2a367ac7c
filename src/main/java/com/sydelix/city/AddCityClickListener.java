/*
 * Handles taps on the grid's add cell. While ManagerCityActivity's static refreshing flag is set
 * it only shows a loading toast; otherwise it opens CityActivity for a result with request code 0.
 */
package com.sydelix.city;

import android.content.Intent;
import android.view.View;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;

class AddCityClickListener implements View.OnClickListener {

	final ManagerCityGridAdapter adapter;

	AddCityClickListener(ManagerCityGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (ManagerCityActivity.refreshing) {
			ToastUtil.showShortToastRes(adapter.activity.context,
					R.string.loading);
		} else {
			Intent intent = new Intent(adapter.activity.context,
					CityActivity.class);
			adapter.activity.startActivityForResult(intent, 0);
		}
	}
}
