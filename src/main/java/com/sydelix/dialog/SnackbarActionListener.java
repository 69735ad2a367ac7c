/*
 * Forwards a tap on the snackbar's action button to the caller's listener after starting the
 * snackbar's animated dismissal.
 */
package com.sydelix.dialog;

import android.view.View;

class SnackbarActionListener implements View.OnClickListener {
    final Snackbar snackbar;
    SnackbarActionListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
        snackbar.actionListener.onClick(v);
    }
}
