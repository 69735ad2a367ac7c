/*
 * Touch filter on the color picker's root view that consumes touches outside the content view's
 * bounds and clicks the touched view only when its id is one of the two button ids.
 */
package com.sydelix.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.sydelix.launcherclock.R;

class ColorPickerTouchListener implements View.OnTouchListener {
    final ColorPickerDialog dialog;

    ColorPickerTouchListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // A touch left of getLeft or right of getRight is consumed with no action; for example
        // x=10 against a left edge of 40 returns true.
        if ((ev.getX() < dialog.contentView.getLeft())
                || (ev.getX() > dialog.contentView.getRight())) {
            return true;
        }
        if ((ev.getY() > dialog.contentView.getBottom())
                || (ev.getY() < dialog.contentView.getTop())) {
            return true;
        }
        boolean handled = true;
        // The listener is registered on rootView, so v is that view; unless its id matches a
        // button id, the default branch returns false and the touch passes on.
        switch (v.getId()) {
        case R.id.colordialog_btn_cancel:
            v.performClick();
            break;
        case R.id.colordialog_btn_go:
            v.performClick();
            break;
        default:
            handled = false;
            break;
        }
        return handled;
    }
}
