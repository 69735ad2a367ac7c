/*
 * Item-click listener for the app list. It looks up the tapped app in the ThemeList by position
 * and runs a fresh OpenItemClickListener on the tapped view, so row taps and button taps share one
 * path.
 */
package com.sydelix.plugin;

import android.view.View;
import android.widget.AdapterView;

import com.sydelix.online.product.ThemeList;

/** A tap on an app's row does what its button does: opens its click URL and pings its tracking URL. */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AppListLoader loader;
    final ThemeList list;

    ListItemClickListener(AppListLoader loader, ThemeList list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as the item index, so the rows must match the
        // ThemeList entries one to one.
        new OpenItemClickListener((AppListAdapter) parent.getAdapter(), list.getItems(position)).onClick(view);
    }
}
