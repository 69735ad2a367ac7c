/*
 * Click handler that opens a stored URL with its description through UpdateHelper, after
 * cancelling the update notification. Any exception from either call is printed and swallowed, so
 * a failed open never crashes the click.
 */
package com.sydelix.weather;

import android.view.View;

import com.sydelix.sdk.version.UpdateHelper;

class LinkClickListener implements View.OnClickListener {

    final BaseActivity activity;

    final String url;
    final String description;

    LinkClickListener(BaseActivity activity, String url, String description) {
        this.activity = activity;
        this.url = url;
        this.description = description;
    }

    @Override
    public void onClick(View v) {
        try {
            UpdateHelper.cancelUpdateNotification(activity.context);
            UpdateHelper.openUrl(activity.context, url, description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
