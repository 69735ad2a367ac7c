/*
 * Animation listener for the third random click outcome: it disables the lucky button while the
 * rotation plays and calls the view's pulse when the rotation ends.
 */
package com.sydelix.view;

import android.view.animation.Animation;

class LuckyResetListener implements Animation.AnimationListener {

	final LuckyClickListener parent;
	
	LuckyResetListener(final LuckyClickListener parent) {
		this.parent = parent;
	}
	
    public void onAnimationStart(Animation animation) {

    	// Make button unclickable during the animation.
    	parent.view.buttonImage.setClickable(false);
		
	};

	public void onAnimationEnd(Animation animation) {
		parent.view.pulse();
	};

	public void onAnimationRepeat(Animation animation) {}
}
