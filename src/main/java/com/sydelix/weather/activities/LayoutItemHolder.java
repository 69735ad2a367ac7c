/*
 * Caches the icon and label views of one layout row.
 */
package com.sydelix.weather.activities;

import android.widget.ImageView;
import android.widget.TextView;

class LayoutItemHolder {

    ImageView iconView;
    TextView textView;
}
