/*
 * Icon resource and label of one feedback menu row, bound by FeedbackAdapter.
 */
package com.sydelix.weather.activities;

public class FeedbackItem {

    int iconRes;
    String text;

    final FeedbackActivity activity;

    public FeedbackItem(FeedbackActivity activity, int resId, String text) {
        this.activity = activity;
        this.iconRes = resId;
        this.text = text;
    }
}
