/*
 * Caches the text and icon views of one contact row; ContactAdapter creates it when it inflates a
 * row.
 */
package com.sydelix.weather.activities;

import android.widget.ImageView;
import android.widget.TextView;

class ContactItemHolder {
    TextView nameView;
    ImageView iconView;

    final ContactUsActivity activity;

    ContactItemHolder(ContactUsActivity activity) {
        this.activity = activity;
    }
}
