/*
 * Moves popText of the given LuckyView sideways on every frame, reading its width each time so a
 * resized popText still moves by whole widths.
 */
package com.sydelix.view;

import android.animation.ValueAnimator;

class LuckyViewFadeInUpdater implements ValueAnimator.AnimatorUpdateListener{
    final LuckyView luckyView;

    LuckyViewFadeInUpdater(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){
        // Example: 0.5 on a 200px popText shifts it 100px.
        float width = this.luckyView.popText.getWidth();
        // The cast unboxes a Float, so the animator must animate float values.
        float translation = ((float)animation.getAnimatedValue()) * width;
        this.luckyView.popText.setTranslationX(translation);
    }
}
