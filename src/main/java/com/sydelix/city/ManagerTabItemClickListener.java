/*
 * Stores the tapped tab position under the "tab_index" preference, then finishes the manager
 * activity.
 */
package com.sydelix.city;

import android.view.View;
import android.widget.AdapterView;

import com.sydelix.sdk.util.PrefsUtil;

class ManagerTabItemClickListener implements AdapterView.OnItemClickListener {

	final ManagerCityActivity activity;

	ManagerTabItemClickListener(ManagerCityActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrefsUtil.putInt(activity.context, "tab_index", position);
		activity.finish();
	}
}
