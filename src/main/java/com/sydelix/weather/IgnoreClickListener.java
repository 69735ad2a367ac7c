/*
 * Ignores clicks: onClick has an empty body, and the stored activity is never read.
 */
package com.sydelix.weather;

import android.view.View;

class IgnoreClickListener implements View.OnClickListener {
    final BaseActivity activity;

    IgnoreClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
