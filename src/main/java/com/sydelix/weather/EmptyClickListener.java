/*
 * Click listener that does nothing; it stores the activity but never uses it.
 */
package com.sydelix.weather;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final BaseActivity activity;

    EmptyClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
