/*
 * Go-button handler that dismisses the color picker, then starts the weather background activity
 * through a PendingIntent built from the dialog's context.
 */
package com.sydelix.dialog;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.sydelix.online.WeatherBgMain;

class ColorPickerGoListener implements View.OnClickListener {
    final ColorPickerDialog dialog;

    ColorPickerGoListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Request code 0 and flags 0; if the PendingIntent is cancelled, the exception is only
        // printed.
        PendingIntent pi = PendingIntent.getActivity(dialog.context, 0,
                new Intent(dialog.context, WeatherBgMain.class), 0);
        try {
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

}
