/*
 * Runs on the snackbar handler's thread when the timer message arrives. It notifies the optional
 * callback, then starts the animated dismissal; returning false lets the Handler also run its own
 * handleMessage.
 */
package com.sydelix.dialog;

import android.os.Handler;
import android.os.Message;

class SnackbarHandlerCallback implements Handler.Callback {
    final Snackbar snackbar;

    SnackbarHandlerCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(snackbar.callback != null) {
            snackbar.callback.onTimeout();
        }
        snackbar.dismiss();
        return false;
    }
}
