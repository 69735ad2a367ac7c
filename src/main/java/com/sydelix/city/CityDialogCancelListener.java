/*
 * When a dialog registered with this listener is cancelled, the picker activity's cancelRefresh
 * runs.
 */
package com.sydelix.city;

import android.content.DialogInterface;

class CityDialogCancelListener implements DialogInterface.OnCancelListener {

	final CityActivity activity;

	CityDialogCancelListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.cancelRefresh();
	}
}
