/*
 * A ViewPager that asks its ancestors not to intercept a gesture once a touch goes down on it.
 * Scrolling parents then cannot take over the horizontal paging.
 */
package com.sydelix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *
 * 自定义ViewPager，按下时禁止父视图拦截触摸事件
 *
 */
public class MyViewPager extends ViewPager {

	private boolean parentScroll = false;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewPager(Context context) {
		super(context);
	}

	public void setParentScroll(boolean parentScroll) {
		this.parentScroll = parentScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// This runs only when no child consumed the down event. The flag travels up the parent
			// chain and lasts for the current gesture.
			requestDisallowInterceptTouchEvent(true);
			break;
		}
		return super.onTouchEvent(ev);
	}

}
