/*
 * Untitled dialog with one button that, through NotifySettingClickListener, opens notification
 * settings and closes the dialog. The layout and button are bound in onCreate, so settingButton is
 * null until the dialog is first shown.
 */
package com.sydelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.sydelix.launcherclock.R;

public class NotifySettingDialog extends Dialog {
    private Button settingButton;

    public NotifySettingDialog(Context context) {
        super(context, R.style.Dialog_NoShadow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_setting);

        settingButton = (Button) findViewById(R.id.set);
        settingButton.setOnClickListener(new NotifySettingClickListener(this));
    }
}
