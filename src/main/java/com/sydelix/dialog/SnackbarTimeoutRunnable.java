/*
 * Runs as the snackbar's timer thread: it sleeps for durationMillis, then sends a message to the
 * snackbar's handler. If the sleep is interrupted, the stack trace is printed and the message is
 * still sent, so the bar closes early.
 */
package com.sydelix.dialog;

import android.os.Message;

class SnackbarTimeoutRunnable implements Runnable {
    final Snackbar snackbar;

    SnackbarTimeoutRunnable(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(snackbar.durationMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        snackbar.handler.sendMessage(new Message());
    }
}
