/*
 * Receiver bound to one KeepService. Every broadcast it receives calls stopSelf, so the filter it
 * is registered with decides what stops the service.
 */
package com.sydelix.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stops its service on com.sydelix.service.stop. */
class StopReceiver extends BroadcastReceiver {
    final KeepService service;

    StopReceiver(KeepService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.stopSelf();
    }
}
