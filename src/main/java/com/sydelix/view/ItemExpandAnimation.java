/*
 * Grows a list item's view from zero height to its target height, ending with wrap-content sizing.
 */
package com.sydelix.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ItemExpandAnimation extends Animation {
    final View view;
    final int targetHeight;
    final ExpandableLayoutItem item;

    ItemExpandAnimation(final ExpandableLayoutItem item, View view, int targetHeight) {
        this.item = item;
    	this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A target of 120 at time 0.5 gives height 60; unlike the collapse, this animation changes
        // no item flag.
        view.getLayoutParams().height = interpolatedTime == 1
            ? ViewGroup.LayoutParams.WRAP_CONTENT
            : (int)(targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
