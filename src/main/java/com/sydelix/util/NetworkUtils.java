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
		int NetworkType = 0;
		if (cx == null) {
			return NetworkType;
		}
		ConnectivityManager manager = (ConnectivityManager) cx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No network (0) when there is no manager or neither a wifi nor a mobile entry exists.
		if (manager == null || (manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == null && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null)
			return NetworkType;
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State mobile = wifiInfo != null ? wifiInfo.getState() : null;
		// Wifi is checked first, so it wins when both are up. CONNECTING counts the same as
		// CONNECTED.
		if (mobile == State.CONNECTING || mobile == State.CONNECTED)
			NetworkType = 1;
		else {
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			mobile = mobileInfo != null ? mobileInfo.getState() : null;
			if (mobile == State.CONNECTED || mobile == State.CONNECTING)
				NetworkType = 2;
		}

		return NetworkType;
	}
}
