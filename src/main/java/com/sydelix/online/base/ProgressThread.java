/*
 * Background thread that animates the detail screen's download percentage toward a target set by
 * ListItemActivity, one step every 20 ms. Each loop sets the progress bar and sends a what-0
 * message, so DownloadHandler updates the button text. The loop ends when running is cleared or
 * the value reaches 101.
 */
package com.sydelix.online.base;

import android.os.Message;

class ProgressThread extends Thread {
	public boolean running = true;
	private int progress = 0;
	private int targetProgress;

	final ListItemActivity activity;

	ProgressThread(ListItemActivity activity) {
		this.activity = activity;
	}

	public void setTargetProgress(int targetProgress) {
		this.targetProgress = targetProgress;
	}

	public void setCurrentProgress(int progress) {
		this.progress = progress;
	}

	public void run() {
		super.run();
		while (running) {
			activity.progressBar.setProgress(progress);
			Message msg = activity.handler.obtainMessage();
			msg.arg1 = progress;
			msg.what = 0;
			activity.handler.sendMessage(msg);
			// Stepping stops once progress passes the target, and the same value is resent until
			// the target rises.
			if (progress <= targetProgress) {
				progress++;
			}
			if (progress == 101) {
				running = false;
			}
			try {
				sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
