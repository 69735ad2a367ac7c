/*
 * Posted 400 ms after a click stops spinning; it makes the spin image visible again and resets the
 * button to its default picture.
 */
package com.sydelix.view;

import android.view.View;
import com.sydelix.launcherclock.R;

class LuckyShowTask implements Runnable {

	final LuckyClickListener parent;
	
	LuckyShowTask(final LuckyClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.view.spinImage.setVisibility(View.VISIBLE);
		parent.view.buttonImage.setImageResource(R.drawable.lucky_btn);
	}
	
}
