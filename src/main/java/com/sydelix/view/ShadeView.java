/*
 * Draws a guide overlay from three image children created in a fixed order: a stretched blurred
 * background, a click-menu hint and a slide-up hint. onLayout positions them by child index 0, 1
 * and 2, and showView and hideView toggle visibility by the same indices. The hint sizes come from
 * the drawables' intrinsic sizes, read once in initViews. dispatchTouchEvent returns false, so no
 * touch reaches the children and the event is reported as unhandled.
 */
package com.sydelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydelix.launcherclock.R;

public class ShadeView extends ViewGroup {

	private Context context;
	private ImageView backgroundView, clickMenuView, slideUpView;
	private int clickMenuWidth, clickMenuHeight;
	private int slideUpWidth, slideUpHeight;

	public ShadeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
	}

	public ShadeView(Context context) {
		super(context);
		this.context = context;

		initViews();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		float dm = getResources().getDisplayMetrics().density;

		// The background covers the given box widened 20 px to the left and 20 px at the bottom,
		// and FIT_XY stretches the image to fill it.
		getChildAt(0).layout(l - 20, t, r, b + 20);
		// The hint sits 30 dp from the left and 35 dp from the top at its intrinsic size. At
		// density 2 its left edge is 60 px and its top 70 px.
		getChildAt(1).layout((int) (30 * dm), (int) (35 * dm), (int) (30 * dm)
				+ clickMenuWidth, (int) (35 * dm) + clickMenuHeight);
		// The hint is centered on r and sits 20 dp above b. With r=1080 and a 200 px wide image it
		// spans 440 to 640; at density 3 its bottom is b-60.
		getChildAt(2).layout((r - slideUpWidth) / 2, b - slideUpHeight
				- (int) (20 * dm), (r - slideUpWidth) / 2 + slideUpWidth,
				b - (int) (20 * dm));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	/**
	 * Children are added in the order background, click menu, slide up. onLayout and showView rely
	 * on this order.
	 */
	public void initViews() {

		backgroundView = new ImageView(context);
		backgroundView.setImageResource(R.drawable.bg_allapp_blur);
		backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(backgroundView);

		clickMenuView = new ImageView(context);
		clickMenuView.setImageResource(R.drawable.guide_click_menu);
		clickMenuView.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The size is read right after setImageResource, so the layout uses the drawable's own
		// pixel size rather than a measured one.
		clickMenuWidth = clickMenuView.getDrawable().getIntrinsicWidth();
		clickMenuHeight = clickMenuView.getDrawable().getIntrinsicHeight();
		addView(clickMenuView);

		slideUpView = new ImageView(context);
		slideUpView.setImageResource(R.drawable.guide_slide_up);
		slideUpView.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		slideUpWidth = slideUpView.getDrawable().getIntrinsicWidth();
		slideUpHeight = slideUpView.getDrawable().getIntrinsicHeight();
		addView(slideUpView);

	}

	/**
	 * Any num other than 0, 1 or 2 changes nothing.
	 */
	public void showView(int num) {
		switch (num) {
		case 0:
			backgroundView.setVisibility(View.VISIBLE);
			break;
		case 1:
			clickMenuView.setVisibility(View.VISIBLE);
			break;
		case 2:
			slideUpView.setVisibility(View.VISIBLE);
			break;
		}

	}

	public void hideView(int num) {
		switch (num) {
		case 0:
			backgroundView.setVisibility(View.GONE);
			break;
		case 1:
			clickMenuView.setVisibility(View.GONE);
			break;
		case 2:
			slideUpView.setVisibility(View.GONE);
			break;
		}
	}

}
