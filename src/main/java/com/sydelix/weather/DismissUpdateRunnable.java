/*
 * Closes the main activity's guide dialog if it is still showing, then broadcasts the clock update
 * action that FragmentUpdateReceiver handles.
 */
package com.sydelix.weather;

import android.content.Intent;

class DismissUpdateRunnable implements Runnable {
	
	final WeatherUIMain activity;
	
	DismissUpdateRunnable(WeatherUIMain activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.guideDialog.isShowing()) {
			activity.guideDialog.dismiss();
		}

		activity.sendBroadcast(new Intent("com.ygui.clock.updateui"));
	}
}
