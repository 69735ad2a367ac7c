package com.sydelix.view;

import android.view.animation.Animation;

class LuckyAnimationListener implements Animation.AnimationListener {

	final LuckyClickListener parent;
	/**
	 * A new listener is made for each click, so the flag starts false for each spin and carries
	 * the result from start to end.
	 */
	boolean wasAdded = false;
	
	LuckyAnimationListener(final LuckyClickListener parent) {
		this.parent = parent;
	}
	
	public void onAnimationStart(Animation animation) {

    	// Make button unclickable during the animation.
    	parent.view.buttonImage.setClickable(false);
		
		// Randomly select index of item.
		parent.view.nextRandomSelection();
		
		// Count the selection if the callback accepted it.
		wasAdded = parent.view.callback.isSwitchable(parent.view.currentSelection);
		// Only accepted selections are saved and counted toward the three-selection limit.
		if (wasAdded) {
			parent.view.saveWeatherBackground();
			parent.view.selectedIndex += 1;
		}
	};

	public void onAnimationEnd(Animation animation) {
		// A selection that was not accepted (a picture background is in use) opens the backgrounds.
		if (!wasAdded) {
			parent.view.callback.onSwitchOn();
		}
		
		// Make button clickable again when animation is done.
    	parent.view.buttonImage.setClickable(true);
	};

	public void onAnimationRepeat(Animation animation) {}
}
