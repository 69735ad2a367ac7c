/*
 * Forwards each animation frame to the activity's reveal animation, reading the animated value as
 * a float fraction; the cast requires a float animator.
 */
package com.sydelix.weather;

import android.animation.ValueAnimator;

class AnimationValueListener implements ValueAnimator.AnimatorUpdateListener {
    final WeatherUIMain activity;

    AnimationValueListener(WeatherUIMain activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        activity.animateReveal(fraction);
    }
}
