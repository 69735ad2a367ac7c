package com.sydelix.weather.activities;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached icon and text of one option row; the field named activity holds the owning adapter.
 */
class OptionItemHolder {
    ImageView iconView;
    TextView textView;

    final OptionPopupAdapter activity;

    OptionItemHolder(OptionPopupAdapter activity) {
        this.activity = activity;
    }
}
