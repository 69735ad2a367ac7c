package com.sydelix.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final View view;
    final int targetHeight;
    final ExpandableLayout layout;

    CollapseAnimation(final ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
    	this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Hide the view and set the flag to false when animation is done.
    	if (interpolatedTime == 1) {
            // GONE removes the view from layout. Its height parameter keeps the last shrunk value.
            view.setVisibility(View.GONE);
            layout.animating = false;
        }
    	// Update the layout parameters when animation is not done yet.
    	else {
            // E.g. targetHeight 200 at time 0.25 gives 200 - 50 = 150px.
            view.getLayoutParams().height = targetHeight - (int)(targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
