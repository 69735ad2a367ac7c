/*
 * Reports the current connection as a small integer code by asking the connectivity service for
 * Wi-Fi and mobile network info.
 */
package com.sydelix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetworkUtils {
	/**
	 * 判断 当前手机的网络状态
	 *
	 * @param cx
	 * @return 0 无网络 1 wifi 2 其他网络
	 */
	public static int getNetworkType(Context cx) {
		int networkType = 0;
		if (cx == null) {
			return networkType;
		}
		ConnectivityManager manager = (ConnectivityManager) cx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Because && binds tighter than ||, this returns 0 when there is no manager or when both
		// the Wi-Fi and the mobile info are null.
		if (manager == null || (manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == null && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null)
			return networkType;
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State state = wifiInfo != null ? wifiInfo.getState() : null;
		// Wi-Fi is checked first, so the result is 1 when both networks are up; a connecting
		// network counts the same as a connected one.
		if (state == State.CONNECTING || state == State.CONNECTED)
			networkType = 1;
		else {
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			state = mobileInfo != null ? mobileInfo.getState() : null;
			if (state == State.CONNECTED || state == State.CONNECTING)
				networkType = 2;
		}

		return networkType;
	}
}
