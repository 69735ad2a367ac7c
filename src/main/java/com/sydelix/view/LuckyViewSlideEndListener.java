/*
 * Blocks the button for the length of an animation. Clicks are turned off at the start. At the
 * end, clicks are turned back on and popText is hidden.
 */
package com.sydelix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LuckyViewSlideEndListener extends AnimatorListenerAdapter {
    final LuckyView luckyView;

    LuckyViewSlideEndListener(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.luckyView.popText.setVisibility(View.INVISIBLE);
        this.luckyView.buttonImage.setClickable(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.luckyView.buttonImage.setClickable(false);
    }
}
