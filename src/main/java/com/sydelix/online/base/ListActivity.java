/*
 * Base screen that loads a list of theme items, caches it and shows it in a ListView, with a
 * toggle between the network list and the cached local list. onCreate builds the views and starts
 * a network load. loadNetwork and loadCache each set localMode, cancel any running ListLoadTask
 * and start a new one on the shared thread pool. In the background the task calls the prepareLoad,
 * parseItems and resolveUrls hooks; on the UI thread it calls showItems and then selectPending.
 * Subclasses supply the URLs, file paths and list type, and decide what opening an item does.
 */
package com.sydelix.online.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.online.AppDatabaseHelper;
import com.sydelix.online.LayoutSizeHelper;
import com.sydelix.online.adapter.BaseItemAdapter;
import com.way.ui.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListActivity extends SwipeBackActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	protected ListView listView;
	protected ProgressBar progressBar;
	protected Button refreshButton;
	protected RelativeLayout errorLayout;
	public BaseItemAdapter adapter;
	protected ImageView refreshImage;
	protected TextView titleView;
	/**
	 * ListLoadTask uses this to post the delayed selectPending step onto the UI thread.
	 */
	protected Handler handler = new Handler();
	// 是否本地加载模式
	protected boolean localMode = false;
	protected boolean firstLoad = true;
	protected AppDatabaseHelper downloadManager;
	protected ListLoadTask loadTask;
	/**
	 * Theme tag of an item to open automatically once a loaded list contains it; it is emptied
	 * after that item opens.
	 */
	protected String pendingTag;

	protected abstract String getThemeDir();

	protected abstract int getListType();

	protected abstract String getListUrl();

	/**
	 * Normalises parsed items in place before they are shown or cached. It trims the name and
	 * description and derives the theme tag from the theme directory plus the file-name form of
	 * the name. It sets the local file to the subclass path for the tag plus .theme, and resolves
	 * the zip, add and picture URLs. The name and description must be non-null. The tag keys the
	 * download records, so two names with the same file-name form share one record.
	 */
	protected void resolveUrls(List items) {
		for (int i = 0; i < items.size(); i++) {
			LocalPublishProductItem item = (LocalPublishProductItem) items
					.get(i);
			List picUrls = item.getPicUrls();
			item.setName(item.getName().trim());
			String themeTag = getThemeDir() + LayoutSizeHelper.toFileName(item.getName());
			item.setThemeTag(themeTag);
			item.setDescription(item.getDescription().trim());
			item.setLocalFile(getThemeFilePath(themeTag + ".theme"));
			item.setZipUrl(resolveUrl(item.getZipUrl()));
			item.setAddUrl(resolveUrl(item.getAddUrl()));
			// A new list always replaces picUrls, so a null picture list becomes empty.
			List absPic = new ArrayList();
			if (picUrls != null) {
				for (int j = 0; j < picUrls.size(); j++) {
					String picUrl = (String) picUrls.get(j);
					String newPic = resolveUrl(picUrl);
					absPic.add(newPic);
				}
			}
			item.setPicUrls(absPic);
		}
	}

	/**
	 * Empty or null URLs are returned as they are. Any value starting with http, including https,
	 * is kept unchanged; all other values are relative and go to the subclass's toAbsoluteUrl, so
	 * img/a.png would be resolved there.
	 */
	protected String resolveUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		String absUrl = null;
		if (!url.startsWith("http")) {
			absUrl = toAbsoluteUrl(url);
		} else {
			absUrl = url;
		}
		return absUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.skinlistmain_layout);
		initViews();
		loadNetwork();
	}

	private void initViews() {
		findViewById(R.id.back_image).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.city_title);
		titleView.setOnClickListener(this);
		findViewById(R.id.btn_loc).setVisibility(View.GONE);
		refreshImage = (ImageView) findViewById(R.id.refresh_list);
		refreshImage.setVisibility(View.VISIBLE);
		refreshImage.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.refresh_progress);
		errorLayout = (RelativeLayout) findViewById(R.id.net_error_rlt);
		adapter = createAdapter();
		listView = (ListView) findViewById(R.id.skin_lv);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshButton = (Button) findViewById(R.id.net_refresh_btn);
		refreshButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// The helper is created once and refreshed on later resumes, so records changed on the
		// detail screen are read again. onCreate's first load can run before this point, which is
		// why ListLoadTask also creates the helper when it is null.
		if (downloadManager == null) {
			downloadManager = new AppDatabaseHelper(context);
		} else {
			downloadManager.refresh();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		openItem(adapter.getItem(position));
	}

	protected abstract void openItem(LocalPublishProductItem item);

	protected abstract String toAbsoluteUrl(String url);

	protected abstract List parseItems(byte[] data);

	protected abstract String getThemeFilePath(String themeTag);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image: {
			finish();
			break;
		}
		case R.id.city_title: {
			// Tapping the title switches modes: local goes to network, and network goes to the
			// cache.
			if (localMode) {
				loadNetwork();
			} else {
				loadCache();
			}
			break;
		}
		case R.id.refresh_list: {
			// The refresh icon reloads the list in the current mode.
			if (localMode) {
				loadCache();
			} else {
				loadNetwork();
			}
			break;
		}
		case R.id.net_refresh_btn: {
			// Retry always loads from the network, after letting the subclass reset its state.
			onRetry();
			loadNetwork();
			break;
		}
		}
	}

	protected abstract void onRetry();

	protected void loadNetwork() {
		localMode = false;
		onNetworkLoadStart();
		// Only a task that is running gets cancelled. A cancelled AsyncTask skips onPostExecute,
		// so an older load cannot replace the newer list.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
		loadTask = new ListLoadTask(this, getListType());
		loadTask.executeOnExecutor(App.THREAD_POOL, new String[] { getListUrl() });
	}

	protected abstract void onLocalLoadStart();

	protected abstract void onNetworkLoadStart();

	protected void showItems(List items) {
		// A null or empty result shows the error layout and leaves the adapter's previous items in
		// place.
		if (items == null || items.size() == 0) {
			errorLayout.setVisibility(View.VISIBLE);
		} else {
			errorLayout.setVisibility(View.GONE);
			adapter.setItems(items, localMode);
		}
	}

	protected void loadCache() {
		localMode = true;
		onLocalLoadStart();
		// Same cancellation as in loadNetwork, so only the newest load updates the screen.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
		loadTask = new ListLoadTask(this, getListType());
		loadTask.executeOnExecutor(App.THREAD_POOL, new String[] { getCachePath() });
	}

	protected abstract BaseItemAdapter createAdapter();

	protected abstract String getCachePath();

	protected abstract void prepareLoad();

	// Opens the item whose theme tag was requested before the list was loaded
	protected void selectPending(List items) {
		// Runs one second after each load through PostListRunnable, and matches on the theme tag
		// that resolveUrls assigned.
		if (items != null && !TextUtils.isEmpty(pendingTag)) {
			for (Iterator it = items.iterator(); it.hasNext();) {
				LocalPublishProductItem item = (LocalPublishProductItem) it
						.next();
				if (pendingTag.equals(item.getThemeTag())) {
					openItem(item);
					// Clearing the tag makes the pending open happen at most once, even if a later
					// load contains the item again.
					pendingTag = "";
					break;
				}
			}
		}
	}

	/**
	 * ListLoadTask uses this check in local mode to drop items that are not downloaded.
	 */
	protected boolean isReady(LocalPublishProductItem item) {
		return DownloadChecker.isDownloaded(downloadManager, item);
	}
}
