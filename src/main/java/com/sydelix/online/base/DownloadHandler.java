/*
 * Runs on the thread that created it and updates the detail activity's download button from
 * messages. A what of 0 carries a percentage in arg1, and a what of 1 marks a failed download.
 */
package com.sydelix.online.base;

import android.os.Handler;
import android.os.Message;

import com.sydelix.launcherclock.R;

class DownloadHandler extends Handler {
	final ListItemActivity activity;

	DownloadHandler(ListItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0: {
			activity.downloadButton.setText(msg.arg1 + "%");
			// At 100 the button switches to the use label, which onClick maps to applying the
			// theme.
			if (msg.arg1 == 100) {
				activity.downloadButton.setText(R.string.use);
			}
			break;
		}
		case 1: {
			activity.downloadButton.setText(R.string.try_again);
			break;
		}
		}
	}
}
