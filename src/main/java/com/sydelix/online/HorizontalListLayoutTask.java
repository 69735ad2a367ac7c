/*
 * Runnable whose only work is to request a new layout pass on the list view.
 */
package com.sydelix.online;

class HorizontalListLayoutTask implements Runnable {

    final HorizontalListView listView;

    HorizontalListLayoutTask(HorizontalListView listView){
        this.listView = listView;
    }

    public void run() {
        listView.requestLayout();
    }
}
