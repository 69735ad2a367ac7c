/*
 * Frame listener for popText's outgoing slide: each animator update reads popText's width and sets
 * its horizontal translation from the animated value.
 */
package com.sydelix.view;

import android.animation.ValueAnimator;

class LuckyViewFadeOutUpdater implements ValueAnimator.AnimatorUpdateListener{
    final LuckyView luckyView;

    LuckyViewFadeOutUpdater(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator){
        // Shifts popText by its own width per unit. Example: -1 moves it one full width left.
        float width = this.luckyView.popText.getWidth();
        // Unboxing cast: an animator that produces Integer values would throw ClassCastException
        // here.
        float delta = ((float)animator.getAnimatedValue()) * width;
        this.luckyView.popText.setTranslationX(delta);
    }
}
