/*
 * Holder for one settings row's title, subtitle and icon views, which the adapter fills in.
 */
package com.sydelix.weather.activities;

import android.widget.ImageView;
import android.widget.TextView;

/** A settings row's views. */
class ViewHolder {
    final SettingAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;

    ViewHolder(SettingAdapter adapter) {
        this.adapter = adapter;
    }
}
