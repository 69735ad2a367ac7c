/*
 * Caches the icon and text views of one feedback row so FeedbackAdapter can reuse them.
 */
package com.sydelix.weather.activities;

import android.widget.ImageView;
import android.widget.TextView;

class FeedbackItemHolder {

    ImageView iconView;
    TextView textView;
    final FeedbackActivity activity;


    FeedbackItemHolder(FeedbackActivity activity) {
        this.activity = activity;
    }
}
