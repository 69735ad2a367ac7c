/*
 * Animates a view's layout height from zero up to a target height for an expandable layout, then
 * returns the height to wrap content.
 */
package com.sydelix.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
    final View view;
    final int targetHeight;
    final ExpandableLayout layout;

    ExpandAnimation(final ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
    	this.view = view;
        this.targetHeight = targetHeight;
    }

    /**
     * Runs each frame with eased time in 0..1, so a target of 300 at time 0.5 gives height 150;
     * the final frame uses WRAP_CONTENT so the view can follow later content changes.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	// Check if animation has finished.
        if (interpolatedTime == 1) {
        	layout.animating = true;
        }
    	
        // Grow with the animation and wrap the content once it is done.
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
