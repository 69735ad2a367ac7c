/*
 * Click listener that opens one settings row's option dialog through the adapter's activity.
 */
package com.sydelix.weather.activities;

import android.view.View;

/** An option row: opens the list of its values. */
class ItemClickListener implements View.OnClickListener {
    final SettingAdapter adapter;
    final SettingItem item;

    ItemClickListener(SettingAdapter adapter, SettingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Reaches the activity through the adapter; the listener holds no activity reference of
        // its own.
        adapter.activity.showOptionDialog(v, adapter, item);
    }
}
