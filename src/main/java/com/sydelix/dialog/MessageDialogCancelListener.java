/*
 * Cancel-button wrapper that runs the dialog's cancel listener if one is set at click time, then
 * always dismisses the dialog.
 */
package com.sydelix.dialog;

import android.view.View;

class MessageDialogCancelListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogCancelListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onClick(v);
        }
        dialog.dismiss();
    }

}
