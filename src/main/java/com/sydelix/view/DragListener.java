/*
 * Handles the drag events of a DragSortGridView. Each event's point becomes the grid position
 * under the finger, and then, through the position mapper, that item's index in the current order.
 * ACTION_DRAG_STARTED builds a fresh mapper, reads the starting position from the drag's local
 * state and fades that item out. DRAG_LOCATION moves the item live, one move at a time. DROP and
 * DRAG_ENDED clear the fade and report the move and the end to reorderingListener. All state is
 * shared through gridView fields: dragActive, dragStarted, dragEnabled, dragPosition and
 * dropPosition.
 */
package com.sydelix.view;

import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydelix.launcherclock.R;

class DragListener implements View.OnDragListener {
    final DragSortGridView gridView;

    DragListener(DragSortGridView gridView){
        this.gridView = gridView;
    }

    @Override
    public boolean onDrag(final View v, final DragEvent ev) {
        final int action = ev.getAction();
        final int x = Math.round(ev.getX());
        final int y = Math.round(ev.getY());
        int pointPosition = gridView.pointToPosition(x, y);
        // Example: with mapper entries [1,2,0,3], a point over position 0 gives index 2.
        int position = gridView.positionMapper == null ? -1 : gridView.positionMapper.indexOf(pointPosition); // 这里返回的是新的位置
        // Off the items, the position becomes -1, which every branch below treats as having no
        // target.
        if(pointPosition == -1){
            position = -1;
        }

        switch(action){
                case DragEvent.ACTION_DRAG_STARTED: {
                    gridView.dragActive = true;
                    gridView.dragStarted = false;
                    if(gridView.getAdapter() != null){
                        // The mapper is rebuilt on every drag start from the adapter count, so it
                        // starts as the identity order.
                        gridView.positionMapper = new DragPositionMapping(gridView, gridView.getAdapter().getCount());
                    }
                    // The local state is the Integer position passed to startDrag by
                    // DragLongClickListener.
                    Integer i = (ev != null)?(Integer)ev.getLocalState():0;
                    if(ev != null){
                        gridView.dragPosition = i;
                    }
                    gridView.dropPosition = gridView.dragPosition;
                    // Add an animation to the dragged item to hide it.
                    if(gridView.swapAnimation == null) {
                        // The animation is loaded once and cached on the grid for later drags.
                        gridView.swapAnimation = AnimationUtils.loadAnimation(gridView.getContext(), R.anim.fade_out);
                    }
                    Animation anim = gridView.swapAnimation;
                    View v2 = gridView.getViewAtPosition(gridView.dragPosition); // 初始位置.
                    v2.startAnimation(anim);
                    break;
                }

                // Leaving the grid marks the drag so that DRAG_ENDED takes its branch that reports
                // a move.
                case DragEvent.ACTION_DRAG_EXITED:
                    gridView.dragStarted = true;
                    gridView.dragActive = false;
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    gridView.dragActive = false;
                    if(gridView.dragStarted){
                        View v2 = gridView.getViewAtPosition(gridView.dragPosition);
                        v2.clearAnimation();
                        if(gridView.reorderingListener != null && gridView.dragPosition >= 0){
                            // 真正的移动在这里处理.
                            Integer oldValue = ((Integer)ev.getLocalState());
                            // Example: the drag starts at 1, is moved live to 4, leaves the grid
                            // and ends, which gives onItemMoved(1, 4).
                            if(gridView.dragPosition != oldValue){
                                gridView.reorderingListener.onItemMoved(oldValue, gridView.dragPosition);
                            }
                        }
                    }
                    // The end callback fires on every DRAG_ENDED, whether or not a move was
                    // reported.
                    if(gridView.reorderingListener != null){
                        gridView.reorderingListener.onReorderEnd(); // 拖拽结束.
                    }
                    break;

                case DragEvent.ACTION_DROP: {
                    // A drop back inside the grid ends the drag here, so drag end reports no move.
                    gridView.dragStarted = false;
                    View v2 = gridView.getViewAtPosition(gridView.dragPosition);
                    v2.clearAnimation();
                    // DRAG_LOCATION sets dropPosition to the old dragPosition and then changes
                    // dragPosition after a move. So a drop is reported only when no live move is
                    // pending since the last location event.
                    if(gridView.reorderingListener != null && position != -1 && gridView.dropPosition == gridView.dragPosition){
                        // 真正的移动在这里处理.
                        Integer oldValue = ((Integer)ev.getLocalState());
                        if(position != -1 && position != oldValue){
                            gridView.reorderingListener.onItemMoved(oldValue, position);
                            gridView.reorderingListener.onReorderEnd(); // 拖拽结束.
                        }
                    }
                    break;
                }

                case DragEvent.ACTION_DRAG_LOCATION:
                    // One live move at a time: the flag stays true until
                    // DragLayoutAnimationListener clears it.
                    if(!gridView.dragEnabled){
                        gridView.dropPosition = gridView.dragPosition;
                        if(-1 != position && gridView.dragPosition != position){ // 移动的起始位置变了 -- positions changed.
                            gridView.dragEnabled = true;
                            // 这里只仅仅做个位置移动 --> allow change positions
                            gridView.moveItem(gridView.dragPosition, position);
                            // Keeps the order in step with the view move. Example: from 1 to 3
                            // turns [0,1,2,3] into [0,2,3,1].
                            gridView.positionMapper.move(gridView.dragPosition, position); // 同时移动position
                            gridView.dragPosition = position; // 改变当前拖拽的位置.
                        }
                    }
                    break;
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this listener
        // receiving the rest of the drag.
        return true;

    }
}
