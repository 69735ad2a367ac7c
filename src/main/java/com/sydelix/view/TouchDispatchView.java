/*
 * FrameLayout with two touch modes. While interceptTouches is true, the default, it takes every
 * gesture from normal dispatch and hands each event to all of its children in turn, not just the
 * one under the finger. When it is false, it intercepts nothing and handles touches like a plain
 * FrameLayout. setInterceptTouches switches between the modes.
 */
package com.sydelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class  TouchDispatchView extends FrameLayout {
    private boolean interceptTouches = true;

    public TouchDispatchView(Context context) {
        super(context);
    }

    public TouchDispatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public TouchDispatchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True routes the whole gesture here, and then into onTouchEvent below.
        return interceptTouches;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!interceptTouches){
            // Standard FrameLayout handling applies when not intercepting.
            return super.onTouchEvent(event);
        }

        int count = getChildCount();
        if(count < 0){
            return interceptTouches;
        }

        // Hand the event to every child, shifted by the child's position
        for(int i = 0; i < count; i++){
            View child = getChildAt(i);
            final float x = event.getX();
            final float y = event.getY();

            float tx = event.getX() - child.getLeft();
            float ty = event.getY() - child.getTop();
            // Example: for a child at left 100, a DOWN at x 50 gives tx -50. The down stays in
            // this layout's coordinates, while any later action is shifted even when negative.
            if((ty>= 0 && tx >= 0) || (event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN){
                event.setLocation(tx, ty);
            } else {
                event.setLocation(x, y);
            }

            child .dispatchTouchEvent(event);
            // Back to this layout's coordinates for the next child.
            event.setLocation(x, y);
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return interceptTouches;

    }

    public void setInterceptTouches(boolean intercept){
        this.interceptTouches = intercept;
    }
}
