/*
 * Adapter observer for the horizontal list: a change sets the list's dataChanged flag under the
 * list's own lock, an invalidation resets the list, and both then redraw and lay out again.
 */
package com.sydelix.online;

import android.database.DataSetObserver;

class HorizontalListObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalListObserver(HorizontalListView listView){
        this.listView = listView;
    }

    public void onChanged() {
        synchronized(this.listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
