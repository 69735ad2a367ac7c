/*
 * Passes dialog cancellation on to AboutActivity: when the dialog it is set on is cancelled, it
 * calls the activity's cancelVersionCheck.
 */
package com.sydelix.weather.activities;

import android.content.DialogInterface;

class AboutCancelListener implements DialogInterface.OnCancelListener {

    final AboutActivity activity;

    AboutCancelListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelVersionCheck();
    }
}
