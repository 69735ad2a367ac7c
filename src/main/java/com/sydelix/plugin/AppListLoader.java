/*
 * Loads the item list off the main thread and shows it in AppListActivity. The bytes come from a
 * form POST when the network is up, and from a cache file otherwise. Anything that parses is
 * written back to that file, so the last good list survives outages. onPreExecute hides
 * displayLayout, and showResult either fills the list with an AppListAdapter or shows
 * displayLayout when nothing loaded.
 */
package com.sydelix.plugin;

import android.os.AsyncTask;
import android.view.View;

import com.sydelix.online.product.ThemeList;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.util.AppConstants;
import com.sydelix.util.StoragePaths;

import java.io.IOException;

import org.apache.http.message.BasicNameValuePair;

public class AppListLoader extends AsyncTask<Object, String, ThemeList> {

    final AppListActivity activity;

    protected AppListLoader(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ThemeList doInBackground(Object... jsonArg) {
        // The caller passes a String[] as the whole varargs array, so the cast succeeds and
        // jsons[0] is the endpoint.
        return loadAppList((String[]) jsonArg);
    }

    @Override
    protected void onPostExecute(ThemeList result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.displayLayout.setVisibility(View.GONE);
    }

    protected ThemeList loadAppList(String... jsons) {
        ThemeList result = null;
        byte[] value = null;
        final String cacheKey = "applist.pb";
        final String cacheFile = AppConstants.buildPath(StoragePaths.cacheDir,
                cacheKey);
        if (!HttpUtil.isNetworkAvailable(activity.context)) {
            value = AppConstants.readFile(cacheFile);
        } else {
            try {
                value = HttpUtil.postForm(jsons[0],
                        activity.context,
                        HttpUtil.buildParams(activity.context, new BasicNameValuePair[0]));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Covers both a failed POST and an empty cache read in offline mode.
        if (null == value) {
            value = AppConstants.readFile(cacheFile);
        }
        try {
            result = ThemeList.parseFrom(value);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unreadable bytes from the server leave the cached list to show.
        if (null == result) {
            value = AppConstants.readFile(cacheFile);
            try {
                result = ThemeList.parseFrom(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for bytes from either source, so a cached list is rewritten unchanged and a fresh
        // one replaces it.
        if (null != result) {
            AppConstants.writeFile(cacheFile, value);
        }
        return result;
    }

    protected void showResult(ThemeList result) {
        super.onPostExecute(result);
        // A list whose total count is zero is treated like a failure and shows displayLayout
        // instead.
        if (null != result && result.getTotalCount() > 0) {
            activity.displayLayout.setVisibility(View.GONE);
            AppListAdapter adapter = new AppListAdapter(activity, result
                    .getItemsList());
            activity.wallList.setAdapter(adapter);
            activity.wallList.setOnItemClickListener(new ListItemClickListener(
                    this, result));

            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.displayLayout.setVisibility(View.VISIBLE);
        }
    }
}
