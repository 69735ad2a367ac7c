/*
 * Drag-sort callbacks for the city grid. A drag reorders the shared list, a long press enters edit
 * mode only if it is not already on, and the end of a reorder refreshes the grid so the add
 * placeholder is reconciled.
 */
package com.sydelix.city;

import android.view.View;
import android.widget.AdapterView;

import com.sydelix.view.DragSortCallback;

class ManagerCityListener implements DragSortCallback {

	final ManagerCityActivity activity;

	ManagerCityListener(ManagerCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemMoved(int from, int to) {
		activity.adapter.moveCity(from, to);
	}

	@Override
	public void onItemLongClicked(AdapterView parent, View view,
			int position, long id) {
		if (!activity.adapter.editMode) {
			activity.toggleEditMode();
		}
	}

	@Override
	public void onReorderEnd() {
		activity.adapter.notifyDataSetChanged();
	}
}
