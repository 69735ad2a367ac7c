/*
 * AsyncTask that fills a ListActivity from the network or from the cached copy, depending on the
 * activity's localMode when the task runs. onPreExecute hides the error and refresh views and
 * shows the progress bar. loadItems fetches and parses bytes off the UI thread, then either
 * rewrites the cache or keeps only downloaded items. onPostExecute restores the views, shows the
 * list and schedules PostListRunnable one second later.
 */
package com.sydelix.online.base;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.sydelix.online.AppDatabaseHelper;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.util.AppConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ListLoadTask extends AsyncTask {
	final ListActivity activity;
	int listType;

	public ListLoadTask(ListActivity activity, int type) {
		this.activity = activity;
		listType = type;
	}

	@Override
	protected void onPreExecute() {
		if (activity.firstLoad) {
			activity.firstLoad = false;
		}
		activity.errorLayout.setVisibility(View.GONE);
		activity.refreshImage.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadItems((String[]) params);
	}

	protected List loadItems(final String... path) {
		activity.prepareLoad();
		if (activity.downloadManager == null) {
			activity.downloadManager = new AppDatabaseHelper(activity.context);
		}
		byte[] pb = null;
		List items = null;
		// In local mode the path argument is ignored and the cache path is read instead; the
		// network branch uses path[0] as the list URL.
		if (activity.localMode) {
			pb = AppConstants.readFile(activity.getCachePath());
		} else {
			try {
				ArrayList params = HttpUtil.buildParams(activity.context,
						new BasicNameValuePair("Class", listType + ""));
				// The list type is sent both in the query string and as a form field named Class.
				// An IOException leaves pb null, so the task returns null and the activity shows
				// its error layout.
				pb = HttpUtil.postForm(path[0] + "?Class=" + listType,
						activity.context, params);
				for (Iterator iterator = params.iterator(); iterator.hasNext();) {
					NameValuePair pair = (NameValuePair) iterator.next();
					Log.i("CacheUtil", pair.getName() + ":" + pair.getValue());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (pb != null) {
			Log.i("CacheUtil", "pb=" + pb.length);
			items = activity.parseItems(pb);
		}
		if (items != null) {
			activity.resolveUrls(items);
			if (!activity.localMode) {
				// Only a response that parsed into a list overwrites the cache, so a failed parse
				// keeps the previous cache.
				AppConstants.writeFile(activity.getCachePath(), pb);
			} else {
				// in local mode only downloaded items are listed
				for (int i = items.size() - 1; i >= 0; i--) {
					LocalPublishProductItem item = (LocalPublishProductItem) items
							.get(i);
					// Walking backwards means removing index i does not shift the items still to
					// be checked.
					if (!activity.isReady(item)) {
						items.remove(i);
					}
				}
			}
		} else {
			Log.i("CacheUtil", "list is null");
		}
		return items;
	}

	@Override
	protected void onPostExecute(final Object result) {
		List list = (List) result;
		activity.refreshImage.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		activity.showItems(list);
		// selectPending runs one second later on the activity's handler, and it ignores a null
		// list.
		activity.handler.postDelayed(new PostListRunnable(this, list), 1000);
		activity.firstLoad = false;
		super.onPostExecute(result);
	}
}
