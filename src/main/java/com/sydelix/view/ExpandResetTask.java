package com.sydelix.view;

/**
 * Performs the same reset as ClickResetTask, but holds the layout directly.
 */
class ExpandResetTask implements Runnable {
	
	final ExpandableLayout layout;
	
	ExpandResetTask(final ExpandableLayout layout) {
		this.layout = layout;
	}

    @Override
    public void run() {
        // Clear the expanded variable so we can use clicks again.
    	layout.expanded = false;
    }
    
}
