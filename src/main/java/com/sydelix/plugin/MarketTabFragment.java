/*
 * Second market tab. When its activity is created, it reads market.pb from the cache folder,
 * parses it as a ThemeList and lists its items with AppListAdapter. It only reads the cached file
 * and never fetches one.
 */
package com.sydelix.plugin;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.sydelix.launcherclock.R;
import com.sydelix.online.product.ThemeList;
import com.sydelix.util.AppConstants;
import com.sydelix.util.StoragePaths;

import java.util.ArrayList;

/** The market's second tab: its apps as a list, from the market list the first tab keeps. */
public class MarketTabFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ThemeList list = null;
        byte[] data = AppConstants.readFile(AppConstants.buildPath(StoragePaths.cacheDir, "market.pb"));
        // A missing or unparsable file leaves list null, so the adapter gets an empty list and the
        // net_error text shows instead.
        if (data != null) {
            try {
                list = ThemeList.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setEmptyText(getString(R.string.net_error));
        setListAdapter(new AppListAdapter(getActivity(), list == null ? new ArrayList() : list.getItemsList()));
    }
}
