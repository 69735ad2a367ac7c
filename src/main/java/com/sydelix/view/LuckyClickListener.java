package com.sydelix.view;

import android.view.View;
import com.sydelix.util.Analytics;

/**
 * Branch order matters: an open pop text first, then a running spin, then the three-selection
 * limit, then a random spin.
 */
class LuckyClickListener implements android.view.View.OnClickListener {

	final LuckyView view;
	
	LuckyClickListener(final LuckyView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
    	// Report analytics event
    	Analytics.reportEvent(view.context, "button_clicked", 1);
    	
    	// Stop the spin animation if it is still running.
    	if (view.spinAnimator.isRunning()) {
			view.spinAnimator.cancel();
		}
		
		if (view.popText.getVisibility() == View.VISIBLE) {
			view.fadeIn();
		}
		else if (view.spinning) {
			// Show the button again after a short delay.
			view.handler.postDelayed(new LuckyShowTask(this), 400);
			view.callback.onSwitchOff();
			view.spinning = false;
		}
		else if (view.selectedIndex >= 3)
		{
			// Start next animation.
			view.spinImage.startAnimation(view.rotateAnimation);
			// Set the new listener.
			view.rotateAnimation.setAnimationListener(new LuckyStartListener(this));
			// The counter restarts once three selections were accepted. LuckyAnimationListener
			// increments it.
			view.selectedIndex = 0;
		}
		else {
			// Handle the result of generating a new random number.
			switch(view.randomBelow(3)) {
			// Values 0 and 1 both run a selection spin. Value 2 only spins and then pulses.
			case 0:
			case 1:
				// Start next animation.
				view.spinImage.startAnimation(view.rotateAnimation);
				// Set the new listener.
				view.rotateAnimation.setAnimationListener(new LuckyAnimationListener(this));
				break;
			case 2:
				// Check if we are not spinning at this moment.
				if (!view.spinning) {
					view.spinImage.startAnimation(view.rotateAnimation);
					// Set the new listener.
					view.rotateAnimation.setAnimationListener(new LuckyResetListener(this));
				}
				break;
			}
		}
	}
}
