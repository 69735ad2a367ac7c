/*
 * On a click, tells the LuckyView's callback that it was switched on, then calls the view's
 * fadeIn.
 */
package com.sydelix.view;

import android.view.View;

class LuckyViewClickListener implements View.OnClickListener{
    final LuckyView luckyView;

    LuckyViewClickListener(LuckyView luckyView){
        this.luckyView = luckyView;
    }

    @Override
    public void onClick(View v){
        this.luckyView.callback.onSwitchOn();
        this.luckyView.fadeIn();
    }

}
