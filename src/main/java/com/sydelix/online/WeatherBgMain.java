/*
 * Weather-background store. It uses list type 1, the weather background folder, the cache file
 * weatherbg.pb and WeatherBgDetailUI as its detail screen, and answers the com.sydelix.weatherbg
 * broadcasts with WeatherBgReceiver.
 */
package com.sydelix.online;

import android.content.BroadcastReceiver;

import com.sydelix.launcherclock.R;
import com.sydelix.util.StoragePaths;

/** The store of weather backgrounds: the server's list, or the downloaded ones only. */
public class WeatherBgMain extends StoreListActivity {
    static final int LIST_TYPE = 1;

    public WeatherBgMain() {
        super(LIST_TYPE, StoragePaths.weatherBackgroundDir, "weatherbg.pb", WeatherBgDetailUI.class, R.string.wea_bg,
                "com.sydelix.weatherbg");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new WeatherBgReceiver(this);
    }
}
