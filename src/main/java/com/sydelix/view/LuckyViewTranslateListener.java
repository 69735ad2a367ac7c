/*
 * Slides buttonImage and spinImage sideways together by the same amount on every frame.
 */
package com.sydelix.view;

import android.animation.ValueAnimator;

class LuckyViewTranslateListener implements ValueAnimator.AnimatorUpdateListener{
    final LuckyView luckyView;

    LuckyViewTranslateListener(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator){
        // Example: a value of 0.5 with a 100 px wide button gives a shift of 100 px.
        float delta = (Float)animator.getAnimatedValue() * ((float)this.luckyView.buttonImage.getWidth()) * 2f;
        this.luckyView.buttonImage.setTranslationX(delta);
        this.luckyView.spinImage.setTranslationX(delta);
    }
}
