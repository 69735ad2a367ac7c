package com.sydelix.view;

/**
 * Posted by ExpandClickListener after animationDuration. It reopens the click lock.
 */
class ClickResetTask implements Runnable {

	final ExpandClickListener clickListener;
	
	ClickResetTask(final ExpandClickListener clickListener) {
		this.clickListener = clickListener;
	}
    @Override
    public void run() {
        // Clear the expanded variable so we can use clicks again.
    	clickListener.layout.expanded = false;
    }
    
}
