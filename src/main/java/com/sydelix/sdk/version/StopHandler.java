/*
 * Stops the given CheckUpdateService when a message with what 0 arrives; all other codes are
 * ignored.
 */
package com.sydelix.sdk.version;

import android.os.Handler;
import android.os.Message;

class StopHandler extends Handler {
	final CheckUpdateService service;
	StopHandler(CheckUpdateService thissvc) {
		this.service = thissvc;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.service.stopSelf();
			break;
		}
		super.handleMessage(msg);
	}
}
