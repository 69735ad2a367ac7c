/*
 * Clock-skin store. It passes list type 0, the widget theme folder, the cache file name
 * skinlist.pb, the detail screen, the title and the broadcast prefix to StoreListActivity, and
 * supplies SkinListReceiver for that prefix's broadcasts.
 */
package com.sydelix.online;

import android.content.BroadcastReceiver;

import com.sydelix.launcherclock.R;
import com.sydelix.util.StoragePaths;

/** The store of clock skins: the server's list, or the downloaded ones only. */
public class SkinListMain extends StoreListActivity {
    static final int LIST_TYPE = 0;

    public SkinListMain() {
        super(LIST_TYPE, StoragePaths.widgetThemeDir, "skinlist.pb", SkinDetailUI.class, R.string.skin,
                "com.sydelix.widgetlist");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new SkinListReceiver(this);
    }
}
