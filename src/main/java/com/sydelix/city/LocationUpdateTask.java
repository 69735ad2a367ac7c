/*
 * Timer task fired after the tracker's interval. It reports a timeout on the Timer's own thread,
 * then stops tracking.
 */
package com.sydelix.city;

import java.util.TimerTask;

class LocationUpdateTask extends TimerTask {
	final LocationTracker tracker;

	LocationUpdateTask(LocationTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void run() {
		tracker.listener.onLocationTimeout();
		tracker.stopTracking();
	}
}
