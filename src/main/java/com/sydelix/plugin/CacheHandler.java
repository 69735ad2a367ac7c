/*
 * Turns message 0 from ShuffleCache.refresh into a new thread running ShuffleRefreshTask. This
 * keeps the network fetch and database writes off the thread that owns this handler, and other
 * messages are ignored.
 */
package com.sydelix.plugin;

import android.os.Handler;
import android.os.Message;

class CacheHandler extends Handler {

    final ShuffleCache cache;

    CacheHandler(ShuffleCache cache) {
        this.cache = cache;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Thread refreshThread = new Thread(new ShuffleRefreshTask(
                        cache));
                refreshThread.start();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
