/*
 * Accept-button wrapper that runs the dialog's accept listener if one is set at click time, then
 * always dismisses the dialog.
 */
package com.sydelix.dialog;

import android.view.View;

class MessageDialogAcceptListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogAcceptListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.acceptListener != null) {
            dialog.acceptListener.onClick(v);
        }
        dialog.dismiss();
    }

}
