/*
 * Routes taps on the feedback menu by position: row 0 passes a fixed app-store address to
 * UpdateHelper.openUrl, row 1 starts ContactUsActivity, and any other row does nothing.
 */
package com.sydelix.weather.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydelix.sdk.version.UpdateHelper;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {

    final FeedbackActivity activity;

    FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatch depends on position alone, so reordering the activity's entries changes what
        // each row does.
        if (position == 0) {
            UpdateHelper.openUrl(activity.context, "market://details?id=com.example.launcherclock", "");
        } else if (position == 1) {
            activity.startActivity(new Intent(activity.context, ContactUsActivity.class));
        }
    }

}
