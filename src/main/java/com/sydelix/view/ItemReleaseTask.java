/*
 * Runnable that clears the item's animationRunning flag when it runs.
 */
package com.sydelix.view;

class ItemReleaseTask implements Runnable {
    final ExpandableLayoutItem item;
    
    ItemReleaseTask(final ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.animationRunning = false;
    }
    
}
