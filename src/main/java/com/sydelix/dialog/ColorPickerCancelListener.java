/*
 * Click handler that closes the color picker dialog it was built with, holding that dialog
 * reference and nothing else.
 */
package com.sydelix.dialog;

import android.view.View;

class ColorPickerCancelListener implements View.OnClickListener {
    final ColorPickerDialog dialog;

    ColorPickerCancelListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
