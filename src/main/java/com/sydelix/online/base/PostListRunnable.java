/*
 * Posted by ListLoadTask one second after a load, to open the activity's pending item from the
 * loaded list.
 */
package com.sydelix.online.base;

import java.util.List;

class PostListRunnable implements Runnable {
	final ListLoadTask task;
	final List items;

	PostListRunnable(ListLoadTask task, List items) {
		this.task = task;
		this.items = items;
	}

	@Override
	public void run() {
		task.activity.selectPending(items);
	}
}
