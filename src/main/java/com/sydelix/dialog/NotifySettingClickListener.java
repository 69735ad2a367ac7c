/*
 * Button handler for the notification settings dialog that opens notification settings through
 * NotifyUtil with the dialog's context, then dismisses the dialog.
 */
package com.sydelix.dialog;

import android.view.View;

import com.sydelix.util.NotifyUtil;

class NotifySettingClickListener implements View.OnClickListener {
    final NotifySettingDialog dialog;

    NotifySettingClickListener(NotifySettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NotifyUtil.openNotifySettings(dialog.getContext());
        dialog.dismiss();
    }
}
