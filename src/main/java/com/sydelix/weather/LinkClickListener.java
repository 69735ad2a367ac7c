package com.sydelix.weather;

import android.view.View;

import com.sydelix.sdk.version.UpdateHelper;

/**
 * Opens the given url after removing the update notification. Errors from either call are printed,
 * not rethrown.
 */
class LinkClickListener implements View.OnClickListener {

    /**
     * The app context
     */
    final BaseActivity context;

    final String url;
    final String packageName;

    LinkClickListener(BaseActivity context, String url, String packageName) {
        this.context = context;
        this.url = url;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        try {
            UpdateHelper.cancelUpdateNotification(context.context);
            UpdateHelper.openUrl(context.context, url, packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
