/*
 * Base detail screen for one theme item that drives its download and use through a single button.
 * The item arrives as a parcelable intent extra. updateDownloadState reads the stored download
 * record by theme tag and sets the button label, the progress bar and a ProgressThread animation,
 * and DownloadCallback calls it again on each download event. A click maps the current button
 * label to an action number, which performAction turns into a start, resume or use call.
 * DownloadHandler carries progress and failure back to the button on the UI thread.
 */
package com.sydelix.online.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.online.AppDatabaseHelper;
import com.sydelix.online.DownloadInfo;
import com.sydelix.online.HorizontalListView;
import com.sydelix.online.LayoutSizeHelper;
import com.sydelix.online.adapter.SkinDetailAdapter;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.Analytics;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.way.ui.swipeback.SwipeBackActivity;

public abstract class ListItemActivity extends SwipeBackActivity implements
		View.OnClickListener {

	public LocalPublishProductItem item;
	public Button downloadButton;
	protected ProgressBar progressBar;
	protected HorizontalListView imageList;
	protected TextView titleView;
	private DownloadCallback downloadCallback;
	protected DownloadInfo downloadInfo;
	protected ProgressThread progressThread;
	Handler handler = new DownloadHandler(this);
	protected AppDatabaseHelper downloadManager;

	protected abstract void applyTheme();

	protected abstract void useTheme();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.skindetail_layout);
		downloadManager = new AppDatabaseHelper(this);
		setSwipeBackEnable(false);
		// The sender must store the item under the class's simple name. If the item is missing,
		// the screen ends before any view is looked up.
		item = getIntent().getParcelableExtra(
				LocalPublishProductItem.class.getSimpleName());
		if (item == null) {
			ToastUtil.showShortToastRes(this, R.string.theme_is_error);
			finish();
			return;
		}
		downloadButton = (Button) findViewById(R.id.but_downroany);
		titleView = (TextView) findViewById(R.id.bar_title_tv);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		imageList = (HorizontalListView) findViewById(R.id.img_list);
		imageList.setAdapter(new SkinDetailAdapter(this, LayoutSizeHelper
				.getLayoutSize(this), item));
		downloadButton.setOnClickListener(this);
		findViewById(R.id.bar_back_iv).setOnClickListener(this);
		titleView.setText(item.getName().trim());
		// Action 0 is the passive first refresh: it only sets labels and the progress bar.
		updateDownloadState(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the screen while the record is LOADING stops that download; database errors are
		// only printed.
		if (downloadInfo != null) {
			HttpHandler.State state = downloadInfo.getState();
			switch (state) {
			case LOADING: {
				try {
					downloadManager.stopDownload(downloadInfo);
				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			}

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_back_iv: {
			finish();
			break;
		}
		case R.id.but_downroany: {
			// The action is chosen from the visible label. The label shown when no record exists
			// gives 0, continue gives 1, a percentage gives -1 so clicks during the animation are
			// ignored, try again gives 3, use gives 4 and in use gives 5. Any other label stays
			// -1. performAction has no case for 5, so clicking while in use does nothing.
			int action = -1;
			if (downloadButton.getText().equals(
					getResources().getString(R.string.Downloading))) {
				action = 0;
			} else if (downloadButton.getText().equals(
					getResources().getString(R.string.continue_download))) {
				action = 1;
			} else if (downloadButton.getText().toString().contains("%")) {
				action = -1;
			} else if (downloadButton.getText().equals(
					getResources().getString(R.string.try_again))) {
				action = 3;
			} else if (downloadButton.getText().equals(
					getResources().getString(R.string.use))) {
				action = 4;
			} else if (downloadButton.getText().equals(
					getResources().getString(R.string.using))) {
				action = 5;
			}
			// Only actions 4 and 5 work offline. Every other click, including ignored ones, shows
			// the network-error toast when there is no network.
			if ((action != 4 && action != 5)
					&& !HttpUtil.isNetworkAvailable(ListItemActivity.this)) {
				ToastUtil.showShortToastRes(ListItemActivity.this,
						R.string.net_error);
				break;
			}
			if (action != -1) {
				performAction(action);
			}
			break;
		}
		}
	}

	public void updateDownloadState(int action) {
		// Reads the record again on each call; onClick's resume actions and onDestroy use this
		// copy.
		downloadInfo = downloadManager.getDownloadInfo(item.getThemeTag());
		if (downloadInfo == null) {
			downloadButton.setText(R.string.Downloading);
		} else {
			HttpHandler.State state = downloadInfo.getState();
			// A record made for a different zip URL is deleted, and this call leaves the button
			// label unchanged.
			if (!TextUtils.equals(downloadInfo.getDownloadUrl(),
					item.getZipUrl())) {
				try {
					downloadManager.removeDownload(downloadInfo);
				} catch (DbException e) {
					e.printStackTrace();
				}
			} else {
				switch (state) {
				case WAITING: {
					downloadButton.setText(R.string.networking);
					break;
				}
				case STARTED: {
					// STARTED begins a new animation from the stored percentage; for example, 30
					// of 120 bytes gives 25.
					int currentProgress = (int) getProgressPercent(downloadInfo);
					progressThread = new ProgressThread(this);
					progressThread.setCurrentProgress(currentProgress);
					progressThread.setTargetProgress(currentProgress);
					progressThread.start();
					break;
				}
				case LOADING: {
					// LOADING creates the thread only once and afterwards just raises its target,
					// so the bar climbs one step every 20 ms toward the latest percentage.
					if (progressThread == null) {
						progressThread = new ProgressThread(this);
						progressThread.start();
					}
					progressThread
							.setTargetProgress((int) getProgressPercent(downloadInfo));
					break;
				}
				case CANCELLED: {
					// On the first refresh the bar is set straight to the stored percentage.
					if (action == 0) {
						progressBar
								.setProgress((int) getProgressPercent(downloadInfo));
					}
					// No progress thread runs while the download is still waiting.
					if (action == 1 && progressThread != null) {
						progressThread.running = false;
					}
					downloadButton.setText(R.string.continue_download);
					break;
				}
				case FAILURE: {
					// Only a failure reported by a callback stops the animation and shows the
					// toast. The try-again label is set through the handler in both cases.
					if (action == 1) {
						if (progressThread != null) {
							progressThread.running = false;
						}
						ToastUtil.showShortToastRes(this, R.string.net_error);
					}
					if (action == 0) {
						progressBar
								.setProgress((int) getProgressPercent(downloadInfo));
					}
					handler.sendEmptyMessage(1);
					break;
				}
				case SUCCESS: {
					// On the first refresh, a finished download shows in use or use, depending on
					// the subclass. When the callback reports success, the subclass applies the
					// theme.
					switch (action) {
					case 0: {
						if (isInUse()) {
							downloadButton.setText(R.string.using);
						} else {
							downloadButton.setText(R.string.use);
						}
						break;
					}
					case 1: {
						applyTheme();
						break;
					}
					}
					break;
				}
				}
			}
		}
	}

	protected abstract boolean isInUse();

	/**
	 * Turns action numbers into download operations. 0 reports an analytics event and starts a new
	 * download under the theme tag into the local file plus .tmp. 1 and 3 resume the current
	 * record, 2 stops it and 4 lets the subclass use the theme. Database errors are only printed.
	 */
	protected void performAction(int action) {
		try {
			switch (action) {
			case 0: {
				Analytics.reportEvent(this, "bg_image_download", 1,
						"Theme", item.getName().trim(),
						"TYPE", "Download");
				downloadManager.addNewDownload(item.getZipUrl(), item.getThemeTag(),
						item.getLocalFile() + ".tmp", true, false,
						getDownloadCallback());
				break;
			}
			case 1: {
				downloadManager.resumeDownload(downloadInfo, getDownloadCallback());
				break;
			}
			case 2: {
				downloadManager.stopDownload(downloadInfo);
				break;
			}
			case 3: {
				downloadManager.resumeDownload(downloadInfo, getDownloadCallback());
				break;
			}
			case 4: {
				useTheme();
				break;
			}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created lazily, and then shared by every download started from this screen.
	 */
	protected DownloadCallback getDownloadCallback() {
		if (downloadCallback == null) {
			downloadCallback = new DownloadCallback(this);
		}
		return downloadCallback;
	}

	private long getProgressPercent(DownloadInfo info) {
		long fileLength = info.getFileLength();
		long progress = info.getProgress();
		// Rounded percentage of bytes received; for example, 512 of 2048 gives 25.
		return Math.round((double) progress / fileLength * 100);
	}
}
