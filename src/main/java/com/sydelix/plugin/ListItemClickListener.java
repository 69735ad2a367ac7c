package com.sydelix.plugin;

import android.view.View;
import android.widget.AdapterView;

import com.sydelix.online.product.AdInfo;
import com.sydelix.online.product.ThemeList;

/** A tap on an app's row: opens its click URL and pings its tracking URL, like its button. */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AppListLoader loader;
    final ThemeList list;

    ListItemClickListener(AppListLoader loader, ThemeList list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final AdInfo item = list.getItems(position);
        AppListActivity.openClickUrl(parent.getContext(), item.getClkTurl());
        new Thread() {
            @Override
            public void run() {
                AppListActivity.pingUrl(item.getClkRurl());
            }
        }.start();
    }
}
