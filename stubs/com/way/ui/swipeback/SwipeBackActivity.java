/*
 * Stand-in for the swipe-back activity library that the app's screens extend (not served by any
 * registry): an Activity that a swipe from the left edge finishes.
 */
package com.way.ui.swipeback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

public class SwipeBackActivity extends Activity {
    /** The activity itself, for the helpers that are handed the activity. */
    public Context context;
    /** Set by a screen that is closing for good. */
    protected boolean finishing;

    private boolean swipeBackEnabled = true;
    private float downX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }

    /** Prepares the window: with false it stays opaque and a swipe does not close the screen. */
    public void setupWindow(boolean swipeBack) {
        if (!swipeBack) {
            getWindow().setBackgroundDrawable(null);
        }
        setSwipeBackEnable(swipeBack);
    }

    /**
     * A touch that starts within the left edge (24dp) and ends a third of the screen to the
     * right closes the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnabled) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX() <= edge ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downX >= 0 && ev.getX() - downX > getWindow().getDecorView().getWidth() / 3f) {
                        downX = -1;
                        finish();
                        return true;
                    }
                    downX = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downX = -1;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
