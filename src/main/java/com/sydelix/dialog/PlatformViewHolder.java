/*
 * Caches one share row's icon and label views so getView need not look them up again.
 */
package com.sydelix.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class PlatformViewHolder {
    ImageView icon;
    TextView label;
}
