/*
 * Checks the server for a newer app version, as a started service. Each start command re-arms the
 * alarm that starts the service again. It then either runs a CheckUpdateTask on SdkManager's
 * executor or, with no network, has StopHandler stop the service after one second. The task
 * reports back through the UpdateListener callbacks here, and each outcome stops the service. A
 * new version goes to the APK downloader on Wi-Fi when possible, and otherwise is shown as a
 * notification.
 */
package com.sydelix.sdk.version;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.sydelix.sdk.SdkManager;
import com.sydelix.sdk.util.AlarmUtil;
import com.sydelix.sdk.util.HttpUtil;

public class CheckUpdateService extends Service implements UpdateListener {
	protected CheckUpdateTask updateTask;
	/**
	 * Only a task in RUNNING state is cancelled; a finished one is left as it is.
	 */
	protected void cancelUpdateTask() {
		if (updateTask != null && updateTask.getStatus() == AsyncTask.Status.RUNNING) {
			updateTask.cancel(true);
		}
	}
	@SuppressLint("HandlerLeak")
	protected Handler stopHandler = new StopHandler(CheckUpdateService.this);
	protected void startUpdateTask() {
		cancelUpdateTask();
		updateTask = new CheckUpdateTask(this, this, SdkManager.appVersionId);
		updateTask.executeOnExecutor(SdkManager.executor, SdkManager.updateUrl);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("CheckUpdateService", "start checkupdate service");
	}
	/**
	 * Static, so the value from the last scheduleAlarm call carries over to later start commands
	 * in the same process.
	 */
	private static int interval = 12;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("CheckUpdateService", "onStartCommand");
		// Re-arming on every start keeps the next check scheduled even when this run ends early.
		scheduleAlarm(this, interval);

		cancelUpdateTask();
		if (HttpUtil.isNetworkAvailable(this)) {
			startUpdateTask();
			Log.i("CheckUpdateService", "checkupdating");
		} else {
			Log.i("CheckUpdateService", "stop service delay 1000");
			// A message whose what is 0 is the one StopHandler answers with stopSelf.
			stopHandler.sendEmptyMessageDelayed(0, 1000);
		}

		return super.onStartCommand(intent, flags, startId);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.stopSelf();
		Log.i("CheckUpdateService", "stop checkupdate service");
	}
	
	@Override
	public void onNewVersionFound(String version, String description, String apkUrl, boolean isForce) {
		Log.i("CheckUpdateService", "onUpdateVersionFindNewVersion");
		// openUpdateUrl in delegation mode returns false for a link not ending in .apk, so the
		// notification is the fallback.
		if(HttpUtil.isWifiAvailable(this)){
			if(!UpdateHelper.openUpdateUrl(this, apkUrl, version, true)){
				UpdateHelper.showUpdateNotification(this, version, description, apkUrl);
			}
		}else{
			UpdateHelper.showUpdateNotification(this, version, description, apkUrl);
		}
		CheckUpdateService.this.stopSelf();
	}

	@Override
	public void onVersionUnchanged() {
		Log.i("CheckUpdateService", "onUpdateVersionNoChanged");
		CheckUpdateService.this.stopSelf();
	}
	@Override
	public void onUpdateFailed() {
		Log.i("CheckUpdateService", "onUpdateVersionFail");
		CheckUpdateService.this.stopSelf();
	}
	public static PendingIntent getServicePendingIntent(Context context) {
		return PendingIntent.getService(context, 0, new Intent(context, CheckUpdateService.class), 0);
	}
	public static void cancelAlarm(Context context) {
		AlarmUtil.cancelAlarm(context, getServicePendingIntent(context));
	}
	public static void scheduleAlarm(Context context, int _interval) {
		interval =_interval;
		AlarmUtil.setAlarm(context, interval, 0, 0, getServicePendingIntent(context), true);
	}
	@Override
	public void onVersionResponse(VersionResponse resp, byte[] rawData){
		SdkManager.handleVersionResponse(this, resp, rawData);
	}
}
