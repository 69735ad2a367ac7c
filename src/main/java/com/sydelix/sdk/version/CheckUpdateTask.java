/*
 * Runs the version check off the main thread. It posts a form carrying the app version id to the
 * update URL and parses the reply bytes as a VersionResponse. Then, on the main thread, it
 * compares the reply's version with the installed one. With a listener set, onVersionResponse
 * always comes first, followed by exactly one outcome callback.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.InvalidProtocolBufferException;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.sydelix.sdk.SdkManager;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.VersionUtil;

import java.io.IOException;

import org.apache.http.message.BasicNameValuePair;

public class CheckUpdateTask extends AsyncTask<String, Integer, VersionResponse> {
	public static final String TAG = CheckUpdateTask.class.getSimpleName();
	/**
	 * Written on the background thread so handleResult can pass the raw bytes on; stays null if
	 * the post threw or returned nothing.
	 */
	byte[] responseData = null;
	private Context context;
	private UpdateListener listener;
	private String appVerId;

	public CheckUpdateTask(Context context, UpdateListener listener, String verid) {
		this.context = context;
		this.listener = listener;
		this.appVerId = verid;
	}

	@Override
	protected VersionResponse doInBackground(String... params) {
		return fetchVersion(params);
	}

	@Override
	protected void onPostExecute(VersionResponse result) {
		handleResult(result);
	}

	protected VersionResponse fetchVersion(String... params) {
		VersionResponse resp = null;
		String updateUrl = SdkManager.updateUrl;
		// Falls back to SdkManager.updateUrl when no argument is given or the argument is null or
		// empty.
		if (params != null && params.length > 0) {
			updateUrl = params[0];
		}
		if (TextUtils.isEmpty(updateUrl)) {
			updateUrl = SdkManager.updateUrl;
		}
		// Every exception is printed and swallowed, so a network or parse failure becomes a null
		// result and, later, onUpdateFailed.
		try {
			responseData = HttpUtil.postForm(updateUrl, context, HttpUtil.buildParams(context, new BasicNameValuePair("appverid",
					appVerId)));
			if (responseData != null) {
				resp = VersionResponse.parseFrom(responseData);
			} else {
				resp = null;
				Log.e("KK", "data is null");
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	protected void handleResult(VersionResponse result) {
		if (listener != null) {
			listener.onVersionResponse(result, responseData);
		}
		if (result != null) {
			String myVer = DeviceInfo.getVersionName(context);
			if (VersionUtil.isNewerVersion(myVer, result.getVersion())) {
				if (listener != null) {
					// IsForce is a string field; only the exact text "true" counts as forced, so
					// "TRUE" or "1" give false.
					listener.onNewVersionFound(result.getVersion(), result.getDescription(), result.getApkUrl(), "true".equals(result.getIsForce()));
					return;
				}
			} else {
				if (listener != null) {
					listener.onVersionUnchanged();
					return;
				}
			}
		}

		// 更新失败
		if (listener != null) {
			listener.onUpdateFailed();
		}
		super.onPostExecute(result);
	}
}
