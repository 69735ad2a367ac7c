/*
 * Click listener for a switch row: it stores the opposite of the value it was created with, then
 * redraws the list.
 */
package com.sydelix.weather.activities;

import android.view.View;

/** A switch row: flips and saves its value, then shows the new state. */
class ToggleClickListener implements View.OnClickListener {
    final SettingAdapter adapter;
    final SettingItem item;
    /**
     * The value captured when the listener was made; it is not read again at click time.
     */
    final boolean current;

    ToggleClickListener(SettingAdapter adapter, SettingItem item, boolean current) {
        this.adapter = adapter;
        this.item = item;
        this.current = current;
    }

    @Override
    public void onClick(View v) {
        item.setValue(!current);
        // Redrawing the rows is what shows the new state.
        adapter.notifyDataSetChanged();
    }
}
