package com.sydelix.view;

import android.view.View;
import android.widget.AdapterView;

/**
 *
 * Receive events while an item is being dragged and reordered.
 *
 */
public interface DragSortCallback {

    /**
     * Called when an item is long clicked, so reordering can begin.
     *
     * @param adapterView
     *            the AdapterView that contains the item.
     * @param view
     *            the item View that was long clicked.
     * @param pos
     *            the position of the item in the adapter.
     * @param id
     *            the id of the item.
     */
    public void onItemLongClicked(AdapterView adapterView, View view, int pos, long id);

    /**
     * Called whenever an item is moved during reordering
     *
     * @param from
     *            the starting index of the item that was moved.
     * @param to
     *            the ending index of the item that was moved.
     */
    public void onItemMoved(int from, int to);

    /**
     * Called when an item is dropped in to place.
     */
    public void onReorderEnd();
}
