package com.sydelix.online;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards down and fling events to the list view, and maps taps and long presses to adapter
 * positions.
 */
class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        return listView.onFling(e1,e2,vX,vY);
    }

    /**
     * Accumulates the horizontal scroll distance and lays the list out again.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
         synchronized(listView){
            // Done under the list view's lock. The cast drops the fraction, so a dX of 2.7 adds 2.
            listView.scrollOffset += (int)dX;
        }
        listView.requestLayout();
        return true;
    }

    /**
     * If a single tap is confirmed, get the item that was clicked on and call the click method
     * on the item
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Child i shows position leftViewIndex + 1 + i, e.g. leftViewIndex 4 and the third child
        // (i 2) give position 7. Only the first child hit gets the callbacks.
        for(int i=0;i<listView.getChildCount();i++){
            View child = listView.getChildAt(i);
            if(isTouchInView(e, child)){
                if(listView.onItemClickListener != null ){
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                if(listView.onItemSelectedListener != null ){
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }

        return true;
    }

    /**
     * calculate if a single tap is within a particular view
     * @param e - the motion event
     * @param child - the child
     * @return true if touched, otherwise false
     */
    private boolean isTouchInView(MotionEvent e, View child) {
        // The child's location and the raw touch point are both in screen coordinates, so nesting
        // and scrolling do not skew the test.
        Rect rect = new Rect();
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        rect.left = location[0];
        rect.right = rect.left + child.getWidth();
        rect.top = location[1];
        rect.bottom = rect.top + child.getHeight();
        return rect.contains((int)e.getRawX(), (int)e.getRawY());
    }

    /**
     * If a long click is received determine which item was clicked on and call the long click
     * for that item
     */
    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for(int i=0;i<childCount;i++){
            View child = listView.getChildAt(i);
            if(isTouchInView(e,child)){
                if(listView.onItemLongClickListener != null ){
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(i+(listView.leftViewIndex +1)));
                }
                break;
            }

        }
    }

}
