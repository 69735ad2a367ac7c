package com.sydelix.view;

import android.os.Handler;
import android.view.View;

/**
 * layout.expanded acts as a busy lock. Clicks are ignored until ClickResetTask clears it after
 * animationDuration milliseconds.
 */
class ExpandClickListener implements View.OnClickListener {
	final ExpandableLayout layout;
	
	ExpandClickListener(final ExpandableLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		if (!layout.expanded) {
	        // Start expanding the view if it is collapsed, otherwise start collapsing it.
	        if (layout.contentLayout.getVisibility() == View.VISIBLE) {
	        	layout.collapseView(layout.contentLayout);
	        } else {
	        	layout.expandView(layout.contentLayout);
	        }

	        // Set this variable to true so we can protect against clicking again when already busy. 
	        layout.expanded = true;
	        // The Handler binds to the calling thread's looper, here the UI thread running
	        // onClick.
	        Handler handler = new Handler();
			handler.postDelayed(new ClickResetTask(this), layout.animationDuration);
	    }
	    
	}
}
