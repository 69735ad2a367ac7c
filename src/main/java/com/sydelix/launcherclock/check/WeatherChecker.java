/*
 * Holds a pushed key and a context for the check. start posts message 0 to its CheckHandler, which
 * launches CheckRunnable on a new thread.
 */
package com.sydelix.launcherclock.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

public class WeatherChecker{
	String apiKey;
	Context context;
    @SuppressLint("HandlerLeak")
    Handler handler = new CheckHandler(this);
	public WeatherChecker (Context context, String apiKey) {
		this.apiKey = apiKey;
		this.context = context;
	}
	public void start() {
		handler.sendEmptyMessage(0);
	}
}
