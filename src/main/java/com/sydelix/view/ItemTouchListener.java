/*
 * Closes an opened item when a touch on it is released and records that the user closed it.
 */
package com.sydelix.view;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final ExpandableLayoutItem item;
    
    ItemTouchListener(final ExpandableLayoutItem item) {
        this.item = item;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (item.isOpened() && event.getAction() == MotionEvent.ACTION_UP) {
            item.hide();
            item.closeByUser = true;
        }
        // Consuming ACTION_DOWN while opened keeps the gesture coming to this view, so the
        // ACTION_UP handled above arrives here.
        return (item.isOpened() && event.getAction() == MotionEvent.ACTION_DOWN);
    }
}
