/*
 * Passes every event of a theme download request (start, progress, success, failure and cancel) on
 * to the detail activity by calling updateDownloadState(1). The activity then reads the stored
 * download record again and updates its button and progress animation.
 */
package com.sydelix.online.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DownloadCallback extends RequestCallBack {
	final ListItemActivity activity;

	DownloadCallback(ListItemActivity activity) {
		this.activity = activity;
	}

	/**
	 * Action 1 marks a refresh that comes from a download callback. On success the activity
	 * applies the theme, and on failure it shows a network-error toast; the creation-time refresh
	 * with 0 does neither.
	 */
	private void notifyState() {
		activity.updateDownloadState(1);
	}

	@Override
	public void onStart() {
		notifyState();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		notifyState();
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		notifyState();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		notifyState();
	}

	@Override
	public void onCancelled() {
		notifyState();
	}
}
