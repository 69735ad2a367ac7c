/*
 * Close-button handler that dismisses the share dialog it was created with.
 */
package com.sydelix.dialog;

import android.view.View;

class ShareDialogCloseListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogCloseListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
