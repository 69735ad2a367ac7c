/*
 * Reloads the list on click by posting message 0 to the activity's handler, the same message
 * onCreate sends.
 */
package com.sydelix.plugin;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final AppListActivity activity;

    RefreshClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.sendEmptyMessage(0);
    }

}
