/*
 * Caches the name and info text views of one inflated About row.
 */
package com.sydelix.weather.activities;

import android.widget.TextView;

final class AboutItemHolder {
    TextView nameView;
    TextView infoView;
}
