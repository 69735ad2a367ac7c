/*
 * Runnable that sets the item's animationRunning flag back to false when run.
 */
package com.sydelix.view;

class ItemUnlockTask implements Runnable {
    final ExpandableLayoutItem item;
    
    ItemUnlockTask(final ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.animationRunning = false;
    }
    
}
