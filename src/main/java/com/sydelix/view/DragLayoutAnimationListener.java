/*
 * Resets the grid's dragEnabled flag when an animation ends, and before that clears the animation
 * from its view. While a drag is active, it first lays the view out at the stored left and top,
 * keeping its current size.
 */
package com.sydelix.view;

import android.view.View;
import android.view.animation.Animation;

class DragLayoutAnimationListener implements Animation.AnimationListener {
    private View view;
    private int left;
    private int top;
    final DragSortGridView gridView;

    public DragLayoutAnimationListener(DragSortGridView gridView, View v, int left, int top) {
        this.gridView = gridView;
        view = v;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(gridView.dragActive) {
            this.view.layout(left, top, left + this.view.getWidth(), top + this.view.getHeight());
        }
        this.view.clearAnimation();
        // DragListener's DRAG_LOCATION handling makes a new move only while this flag is false.
        gridView.dragEnabled = false;
        // 拖拽结束.
        if (!gridView.dragActive && gridView.reorderingListener != null) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
