/*
 * Holds one list row's container, icon, title and subtitle views.
 */
package com.sydelix.plugin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    View container;

    ImageView icon;

    TextView title;

    TextView subtitle;
}
