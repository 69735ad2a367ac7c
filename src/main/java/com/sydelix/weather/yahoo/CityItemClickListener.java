/*
 * Item click listener that hands the tapped place, taken from the adapter's current list, to the
 * city picker.
 */
package com.sydelix.weather.yahoo;

import android.view.View;
import android.widget.AdapterView;

/** A found place, tapped: the picker applies it. */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityActivity activity;

    CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list shown at tap time; a later filter result replaces that list.
        activity.applyPlace(activity.adapter.getItem(position));
    }
}
