/*
 * Root-view touch handler for ListDialog that dismisses the dialog when a touch falls outside
 * contentView's bounds.
 */
package com.sydelix.dialog;

import android.view.MotionEvent;
import android.view.View;

class ListDialogTouchListener implements View.OnTouchListener {
    final ListDialog dialog;

    ListDialogTouchListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if ((ev.getX() < dialog.contentView.getLeft())
                || (ev.getX() > dialog.contentView.getRight())
                || (ev.getY() > dialog.contentView.getBottom())
                || (ev.getY() < dialog.contentView.getTop())) {
            dialog.dismiss();
        }
        // Always returns false, so the event still reaches other handlers even after a dismiss.
        return false;
    }
}
