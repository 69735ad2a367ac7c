/*
 * Shrinks a list item's view from its target height to nothing, then hides it and marks the item
 * closed.
 */
package com.sydelix.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ItemCollapseAnimation extends Animation {
    final View view;
    final int targetHeight;
    final ExpandableLayoutItem item;

    ItemCollapseAnimation(final ExpandableLayoutItem item, View view, int targetHeight) {
        this.item = item;
    	this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame sets no height and makes the view GONE instead; before that, a target of
        // 200 at time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            item.opened = false;
        }
        else {
            view.getLayoutParams().height = targetHeight - (int)(targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
