/*
 * Pings the clicked item's getClkRurl address on its own thread, since pingUrl blocks on the
 * network.
 */
package com.sydelix.plugin;

class ClickUrlThread extends Thread {

    final OpenItemClickListener parent;

    ClickUrlThread(OpenItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        AppListActivity.pingUrl(parent.item.getClkRurl());
    }

}
