/*
 * Decides whether a theme item counts as available on the device; the list screen uses this to
 * filter the cached list in local mode. An item with a local path is ready only when its stored
 * download record has the same URL as the item's zip, is in SUCCESS state and the local file
 * exists. A null item gives false.
 */
package com.sydelix.online.base;

import android.text.TextUtils;

import com.sydelix.online.AppDatabaseHelper;
import com.sydelix.online.DownloadInfo;
import com.sydelix.util.AppConstants;

public class DownloadChecker {

	public static boolean isDownloaded(final AppDatabaseHelper downloadManager,
			final LocalPublishProductItem item) {
		boolean isDownload = false;
		if (item != null) {
			// An item with no local file path is reported as ready without looking at the
			// database.
			if(TextUtils.isEmpty(item.getLocalFile())) {
				isDownload = true;
			} else if (downloadManager != null) {
				DownloadInfo downloadInfo = downloadManager.getDownloadInfo(item
						.getThemeTag());
				if (downloadInfo != null) {
					// A record made for another URL under the same tag counts as not downloaded.
					if(TextUtils.equals(downloadInfo.getDownloadUrl(), item.getZipUrl())) {
						com.lidroid.xutils.http.HttpHandler.State downloadState = downloadInfo.getState();
						switch (downloadState){
						case SUCCESS:
							isDownload = AppConstants.fileExists(item.getLocalFile());
							break;
						default:
							break;
						}
					}
				}
			}
		}
		return isDownload;
	}
}
