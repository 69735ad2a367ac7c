/*
 * When an animation on the main activity ends, re-tints the activity's status bar view with the
 * color that WeatherBackgrounds gives for the activity's context.
 */
package com.sydelix.weather;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sydelix.util.CityUtils;
import com.sydelix.util.WeatherBackgrounds;

class AnimationEndListener extends AnimatorListenerAdapter {
	
	final WeatherUIMain activity;
	
	AnimationEndListener(WeatherUIMain activity){
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		CityUtils.applyStatusBarTint(activity.context, activity.statusBarView,
				WeatherBackgrounds.getColorHex(activity.context));
	}
}
