/*
 * Broadcast receiver tied to one LayoutActivity; it finishes that activity when it receives an
 * intent with the close-layout action and ignores intents with any other action.
 */
package com.sydelix.weather.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseLayoutReceiver extends BroadcastReceiver {

    final LayoutActivity activity;
    
    CloseLayoutReceiver(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sydelix.closelayout".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
