/*
 * Listener used when a click comes after three accepted selections: as the rotation starts it
 * disables the button and fades the view out, and its end callback does nothing.
 */
package com.sydelix.view;

import android.view.animation.Animation;

class LuckyStartListener implements Animation.AnimationListener {

	final LuckyClickListener parent;
	
	LuckyStartListener(final LuckyClickListener parent) {
		this.parent = parent;
	}
	
    public void onAnimationStart(Animation animation) {
    	// Make button unclickable during the animation.
    	parent.view.buttonImage.setClickable(false);
    	
		parent.view.fadeOut();
	};

	public void onAnimationEnd(Animation animation) {};

	public void onAnimationRepeat(Animation animation) {}
}
