/*
 * Keeps list rows consistent while the list scrolls: only the row at the list's expanded position
 * stays opened, and that row is reopened unless the user closed it. The scroll state is remembered
 * in onScrollStateChanged, and onScroll only acts while that state is not idle.
 */
package com.sydelix.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public class ExpandableScrollListener implements OnScrollListener {

    private int scrollState;
    final ExpandableLayoutListView listView;
    
    public ExpandableScrollListener(final ExpandableLayoutListView expandableListView) {
        listView = expandableListView;
        scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
            // Children are indexed from the first visible row, so with expandedPosition 7 and
            // first visible position 5 the expanded row is child 2.
            for (int i = 0; i < listView.getChildCount(); i++) {
                ExpandableLayoutItem layoutItem = (ExpandableLayoutItem) listView.getChildAt(i).findViewWithTag(ExpandableLayoutItem.class.getName());
                if (layoutItem.isOpened() && 
                        i != listView.expandedPosition - listView.getFirstVisiblePosition()) {
                    layoutItem.hideNow();
                } else if (!layoutItem.getCloseByUser() && 
                        !layoutItem.isOpened() && 
                        i == listView.expandedPosition - listView.getFirstVisiblePosition() ) {
                    // A row the user closed is left closed even at the expanded position.
                    layoutItem.showNow();
                }
            }
        }
        
    }
    
    

}
