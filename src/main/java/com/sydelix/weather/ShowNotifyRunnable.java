/*
 * Shows a NotifySettingDialog on the owner's context, then stores 1 under
 * "App.pref.notify.auto.start"; the write happens right after show() returns and does not wait for
 * the dialog to close.
 */
package com.sydelix.weather;

import com.sydelix.dialog.NotifySettingDialog;
import com.sydelix.sdk.util.PrefsUtil;

class ShowNotifyRunnable implements Runnable {

	ShowNotifyRunnable(WeatherUIMain weatherUIMain) {
		this.weatherUIMain = weatherUIMain;
	}

	@Override
	public void run() {
		new NotifySettingDialog(weatherUIMain.context).show();
		PrefsUtil.putInt(weatherUIMain.context,
				"App.pref.notify.auto.start", 1);
	}

	final WeatherUIMain weatherUIMain;

}
