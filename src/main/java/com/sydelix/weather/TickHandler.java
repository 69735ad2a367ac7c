/*
 * Handler that takes one second off its countdown view for each message; the message's contents
 * are ignored.
 */
package com.sydelix.weather;

import android.os.Handler;
import android.os.Message;

/** Counts a CountDownView down by one second on each tick. */
class TickHandler extends Handler {
	final CountDownView view;

	TickHandler(CountDownView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		// Whoever sends the messages sets the pace; each message lowers the count once.
		view.updateSeconds(view.remainingSeconds - 1);
	}
}
