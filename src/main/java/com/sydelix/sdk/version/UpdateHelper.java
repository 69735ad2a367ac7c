/*
 * Presents a found update to the user. showUpdateNotification posts a notification under a fixed
 * id; tapping it opens a URL that SchemeActivity.buildUrl builds from the APK link, version, app
 * name and description. cancelUpdateNotification removes that notification by the same id.
 * openUpdateUrl routes a link: http links ending in .apk go to APKDownloadManager, and market and
 * web links open in an activity, unless the caller asked for download delegation only.
 */
package com.sydelix.sdk.version;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sydelix.sdk.APKDownloadManager;
import com.sydelix.sdk.ResourceIds;
import com.sydelix.sdk.SchemeActivity;
import com.sydelix.sdk.StringIds;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class UpdateHelper {
	public static void showUpdateNotification(Context context, String version, String description, String apkUrl) {
		NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		int noti_id = 273;
		// Cancelling first replaces an earlier update notification instead of stacking a second
		// one under the same id.
		mNotifyManager.cancel(noti_id);
		Notification.Builder mBuilder = new Notification.Builder(context);
		mBuilder.setSmallIcon(ResourceIds.ic_noti);
		mBuilder.setTicker(description);
		mBuilder.setWhen(System.currentTimeMillis());
		mBuilder.setAutoCancel(true);
		mBuilder.setContentTitle(context.getString(StringIds.app_name));
		mBuilder.setContentText(description);
		Intent notificationIntent = new Intent(Intent.ACTION_VIEW, SchemeActivity.buildUrl(apkUrl, version, context.getString(StringIds.app_name), description));
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setContentIntent(contentIntent);
		
		Notification n = mBuilder.getNotification();
		try {
			// Looks up the platform's internal icon view id by reflection and puts the launcher
			// icon there. Any failure leaves the notification as built, and a null contentView is
			// skipped.
			Field iconId = Class.forName("com.android.internal.R$id").getField("icon");
			iconId.setAccessible(true);
			int id = iconId.getInt(null);
			if (n.contentView != null) {
				n.contentView.setImageViewResource(id, ResourceIds.ic_launcher);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Failures are printed, not thrown, so the caller goes on to its next step.
			mNotifyManager.notify(noti_id, n);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void cancelUpdateNotification(Context context) {
		NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotifyManager.cancel(273);
	}
	/**
	 * Never delegates: a .apk link is still downloaded, and any other link is opened directly.
	 */
	public static boolean openUrl(Context context, String url, String description) {
		return openUpdateUrl(context, url, description, false);
	}
	// Returns true only when the URL was handed to the APK download manager.
	public static boolean openUpdateUrl(Context context, String url, String description, boolean delegateUrlToDownloadManager) {
		boolean delegateUrlToDownloadManagerFlag = true;
		if (Pattern.compile("^http.*\\.apk$").matcher(url).matches()) {
			new APKDownloadManager(context).startDownload(url, 1,
					description, context.getString(StringIds.app_name));
		} else if (delegateUrlToDownloadManager) {
			delegateUrlToDownloadManagerFlag = false;
		} else {
			if (Pattern.compile("^market://.*").matcher(url).matches()) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, StringIds.not_open_url, Toast.LENGTH_SHORT).show();
				}
			} else if (Pattern.compile("^(https?|http)://.*").matcher(url).matches()) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, StringIds.not_open_url, Toast.LENGTH_SHORT).show();
				}
			}
			// Links matching neither pattern are dropped silently; false is returned in every case
			// on this branch.
			delegateUrlToDownloadManagerFlag = false;
		}
		return delegateUrlToDownloadManagerFlag;
	}
}
