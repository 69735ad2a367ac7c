/*
 * Animator listener for a LuckyView. On every repeat it shows the lucky_gift drawable on the
 * button and hides spinImage. When the animator ends, it sets the spinning flag and makes the
 * button clickable again.
 */
package com.sydelix.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sydelix.launcherclock.R;

class LuckyViewRepeatListener extends AnimatorListenerAdapter {
    final LuckyView luckyView;

    LuckyViewRepeatListener(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onAnimationEnd(Animator animation){
        this.luckyView.spinning = true;
        this.luckyView.buttonImage.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation){
        this.luckyView.buttonImage.setImageResource(R.drawable.lucky_gift);
        this.luckyView.spinImage.setVisibility(View.INVISIBLE);
    }
}
