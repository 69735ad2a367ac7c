/*
 * Handles a tap on an item. It opens the item's getClkTurl address through
 * AppListActivity.openClickUrl, then pings its getClkRurl on a ClickUrlThread to keep the blocking
 * request off the UI thread.
 */
package com.sydelix.plugin;

import android.view.View;

import com.sydelix.online.product.AdInfo;

class OpenItemClickListener implements View.OnClickListener {

    final AdInfo item;

    final AppListAdapter adapter;

    OpenItemClickListener(AppListAdapter adapter, AdInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppListActivity.openClickUrl(adapter.context, item.getClkTurl());
        ClickUrlThread clickUrlThread = new ClickUrlThread(this);
        clickUrlThread.start();
    }

}
