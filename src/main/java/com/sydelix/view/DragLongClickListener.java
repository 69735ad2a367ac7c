/*
 * A long press on a grid item starts a system drag. The item's view is the shadow, and its adapter
 * position is the local state that DragListener reads back. The listener then notifies
 * reorderingListener, and returning true consumes the long click.
 */
package com.sydelix.view;

import android.view.View;
import android.widget.AdapterView;

class DragLongClickListener implements AdapterView.OnItemLongClickListener{
    final DragSortGridView gridView;

    DragLongClickListener(DragSortGridView gridView){
        this.gridView = gridView;
    }

    @Override
    public boolean onItemLongClick(final AdapterView parent, final View v, final int position, final long id) {
            v.startDrag(null, new View.DragShadowBuilder(v), Integer.valueOf(position), 0);
        if(gridView.reorderingListener != null){
            gridView.reorderingListener.onItemLongClicked(parent, v, position, id);
        }
        return true;
    }
}
