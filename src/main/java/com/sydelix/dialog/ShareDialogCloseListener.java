package com.sydelix.dialog;

import android.view.View;

class ShareDialogCloseListener implements View.OnClickListener {
    final com.sydelix.dialog.ShareDialog dialog;

    ShareDialogCloseListener(com.sydelix.dialog.ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The delete button only closes the dialog. Nothing is shared.
        dialog.dismiss();
    }

}
