/*
 * A RelativeLayout that, while interception is on, takes all touch events itself and passes each
 * one to every child in turn, shifted into that child's coordinates. Clearing interception
 * restores normal touch routing.
 */
package com.sydelix.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TouchDispatchView extends RelativeLayout {
    /**
     * True by default, so children get no touches through normal routing until
     * setInterceptTouches(false).
     */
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

    /**
     * 拦截touch事件，在touchEvent中统一处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return interceptTouches;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interceptTouches) {
            return super.onTouchEvent(event);
        }
        int childCount = getChildCount();
        if (childCount >= 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                float rawx = event.getX();
                float rawy = event.getY();

                float x = event.getX() - childView.getLeft();
                float y = event.getY() - childView.getTop();

                // Negative offsets mean the touch is left of or above the child, and then a DOWN
                // keeps layout coordinates while other actions get the shifted ones. Example: a
                // child at left 100, top 50 and a touch at (30, 80) give x of -70, so DOWN goes as
                // (30, 80) and MOVE as (-70, 30).
                if(y<0||x<0){
                    if((event.getAction()& MotionEvent.ACTION_MASK)!=MotionEvent.ACTION_DOWN){
                        event.setLocation(x, y);
                    }else{
                        event.setLocation(rawx, rawy);
                    }
                }else{
                    event.setLocation(x, y);
                }
                childView.dispatchTouchEvent(event);
                // Back to this layout's coordinates for the next child.
                event.setLocation(rawx, rawy);
            }
        }

        return interceptTouches;
    }

    public void setInterceptTouches(boolean intercept) {
        interceptTouches = intercept;
    }
}
