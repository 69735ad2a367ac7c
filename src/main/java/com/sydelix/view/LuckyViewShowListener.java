/*
 * Shows glintImage at the start of an animation, reset to full opacity and scale 1, so each run
 * begins from the same look. It hides glintImage with GONE on cancel, while a normal end leaves it
 * as the last frame set it.
 */
package com.sydelix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LuckyViewShowListener extends AnimatorListenerAdapter {
    final LuckyView luckyView;

    LuckyViewShowListener(LuckyView luckyView){
        super();
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationCancel(Animator animation){
        this.luckyView.glintImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation){
        this.luckyView.glintImage.setVisibility(View.VISIBLE);
        this.luckyView.glintImage.setAlpha(1f);
        this.luckyView.glintImage.setScaleX(1f);
        this.luckyView.glintImage.setScaleY(1f);
    }
}
