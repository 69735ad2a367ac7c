/*
 * An UnderlinePageIndicator whose setViewPager attaches to a pager without registering as its
 * listener. The scroll and selection overrides only pass events to the base class, so page changes
 * reach the indicator through a listener set elsewhere, such as the tab indicator in YOUAppMarket.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.sydelix.launcherclock.R;
import com.viewpagerindicator.UnderlinePageIndicator;

public class UnderlinePageIndicatorEx extends UnderlinePageIndicator {
	private Context context;

	public UnderlinePageIndicatorEx(Context context) {
		super(context, null);

		this.context = context;
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.vpiUnderlinePageIndicatorStyle);
		this.context = context;
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	/**
	 * 此方法页面切换时会调用
	 */
	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		switch (position) {
		case 0: {
			break;
		}
		case 1: {
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		if (mViewPager == view) {
			return;
		}
		// The check comes before the assignment, so a pager without an adapter throws and the
		// indicator keeps its old pager.
		if (view.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}

		mViewPager = view;
		invalidate();
		// Posting defers the IndicatorRunnable to a later turn of the UI thread's message loop.
		post(new IndicatorRunnable(this));
	}

}
