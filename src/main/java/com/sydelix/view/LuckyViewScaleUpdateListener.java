/*
 * On each frame, grows glintImage and fades it out as the animated value rises.
 */
package com.sydelix.view;

import android.animation.ValueAnimator;

class LuckyViewScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final LuckyView luckyView;

    LuckyViewScaleUpdateListener(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){
        // The animated value must be a Float. Example: value v gives scale 0.6+0.6v and alpha 1-v,
        // so 0 gives 0.6 and opaque, and 1 gives 1.2 and transparent.
        float scale = ((float)animation.getAnimatedValue()) * 0.6f + 0.6f ;
        this.luckyView.glintImage.setScaleX(scale);
        this.luckyView.glintImage.setScaleY(scale);
        this.luckyView.glintImage.setAlpha(1f-((float)animation.getAnimatedValue()));
    }
}
