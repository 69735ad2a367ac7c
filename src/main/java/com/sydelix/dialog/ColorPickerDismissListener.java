/*
 * Dismiss callback that the color picker dialog registers in its constructor, holding a reference
 * to that dialog.
 */
package com.sydelix.dialog;

import android.content.DialogInterface;

class ColorPickerDismissListener implements DialogInterface.OnDismissListener {
    final ColorPickerDialog dialog;

    ColorPickerDismissListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

}
