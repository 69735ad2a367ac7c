/*
 * Makes popText visible when an animation starts and makes the button clickable when it ends. It
 * never disables clicks itself.
 */
package com.sydelix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LuckyViewSlideStartListener extends AnimatorListenerAdapter {
    final LuckyView luckyView;

    LuckyViewSlideStartListener(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationStart(Animator animator){
        this.luckyView.popText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator){
        this.luckyView.buttonImage.setClickable(true);
    }
}
