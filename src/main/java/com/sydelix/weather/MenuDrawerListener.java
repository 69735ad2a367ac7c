/*
 * Keeps the side menu in step with the drawer. Reaching state 0 hides the list, calls a() and b()
 * on mMenuAnimator and arms firstRun. Leaving state 0 shows the list and wires the animator and
 * adapter once per cycle, and sliding drives the blur and the menu-button icon.
 */
package com.sydelix.weather;

import android.view.View;

import net.simonvt.menudrawer.MenuDrawer;

class MenuDrawerListener implements MenuDrawer.OnDrawerStateChangeListener {
	
	final WeatherUIMain activity;
	
	MenuDrawerListener(WeatherUIMain activity){
		this.activity = activity;
	}

	@Override
	public void onDrawerStateChange(int oldState, int newState) {

		// 0 表示抽屉已关闭
		if (newState == 0) {
			activity.menuList.setVisibility(View.INVISIBLE);
			if (null != activity.mMenuAnimator) {
				activity.mMenuAnimator.a();
				activity.mMenuAnimator.b();
			}
			activity.firstRun = true;
		}
		if (oldState == 0) {
			if (activity.firstRun) {
				activity.menuList.setVisibility(View.VISIBLE);
				activity.mMenuAnimator.a(new MenuAnimationCallback(this));
				activity.menuList.setAdapter(activity.mAdapterWrapper);
			}
			activity.firstRun = false;
		}
	}

	@Override
	public void onDrawerSlide(float openRatio, int offsetPixels) {

		activity.setBlurAlpha(openRatio);
		
		// This is the pixel offset as a fraction of mSidebarWidth, e.g. 150 px of 300 gives 0.5.
		// The icon flips only past 0.995 or below 0.005 and keeps its flip state in between.
		activity.slideOffset = (float) offsetPixels / activity.mSidebarWidth;
		
		if (activity.slideOffset >= 0.995 ) {
			activity.sidebarButtonIcon.setFlipped(true);
		} else if (activity.slideOffset <= 0.005) {
			activity.sidebarButtonIcon.setFlipped(false);
		}

		activity.sidebarButtonIcon.setProgress(activity.slideOffset);
	}

}
