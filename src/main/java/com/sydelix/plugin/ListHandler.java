/*
 * Starts a list load for message 0, posted by AppListActivity or its refresh button. A fresh
 * AppListLoader is used each time because an AsyncTask can run only once. It runs on
 * App.THREAD_POOL with the activity's endpoint, and other messages are ignored.
 */
package com.sydelix.plugin;

import android.os.Handler;
import android.os.Message;

import com.sydelix.launcherclock.App;

class ListHandler extends Handler {
    final AppListActivity activity;

    ListHandler(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AppListLoader loader = new AppListLoader(activity);
                loader.executeOnExecutor(App.THREAD_POOL, new String[]{AppListActivity.apiBaseUrl});
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
