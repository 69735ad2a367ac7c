package com.sydelix.weather.activities;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached icon and text of one option row, with the owning adapter.
 */
class OptionItemHolder {
    ImageView iconView;
    TextView textView;

    final OptionPopupAdapter adapter;

    OptionItemHolder(OptionPopupAdapter adapter) {
        this.adapter = adapter;
    }
}
