/*
 * Stores the update time given at construction under the "after_update" preference whenever the
 * attached view is clicked, using the activity's context.
 */
package com.sydelix.weather;

import android.view.View;

import com.sydelix.sdk.util.PrefsUtil;

class AfterUpdateClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final long updateTime;

    AfterUpdateClickListener(BaseActivity activity, long updateTime) {
        this.activity = activity;
        this.updateTime = updateTime;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.putLong(activity.context, "after_update", updateTime);
    }
}
