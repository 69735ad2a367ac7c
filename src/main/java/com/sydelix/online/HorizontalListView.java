/*
 * Lays out children only in onLayout. Each pass clamps the target scrollOffset to 0..maxX and
 * computes dx, the shift since the last pass. It then drops children pushed off either edge into a
 * recycle queue, fills gaps at both ends from the adapter, and places the children from
 * displayOffset. Touches go to the children, then to a GestureDetector built with
 * HorizontalListGestureListener. onDown and onFling drive the Scroller that later passes read.
 * init, reset, onLayout and onFling share the view's lock.
 */
package com.sydelix.online;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that scrolls sideways: children are laid out left to right from the adapter, views that
 * leave the screen are reused, and drags and flings move it (HorizontalListGestureListener).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /** Adapter position of the item just left of the first child. */
    int leftViewIndex = -1;
    /**
     * Adapter position of the next item to add on the right, one past the last child.
     */
    private int rightViewIndex;
    /** Where the list is to be scrolled to (px). */
    int scrollOffset;
    /**
     * scrollOffset as it was applied at the end of the last layout pass.
     */
    private int currentX;
    /**
     * Largest allowed scrollOffset; unbounded until the last adapter item has been measured.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate at which the first child is laid out.
     */
    private int displayOffset;
    boolean dataChanged;
    OnItemClickListener onItemClickListener;
    OnItemSelectedListener onItemSelectedListener;
    OnItemLongClickListener onItemLongClickListener;
    private Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Views removed at either edge, handed back to the adapter as convertView; poll gives null
     * when the queue is empty, so the adapter makes a new view.
     */
    private final Queue<View> recycled = new LinkedList<View>();
    private final DataSetObserver observer = new HorizontalListObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
        init();
    }

    private synchronized void init() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        scrollOffset = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Back to the start, with no children. */
    synchronized void reset() {
        init();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // After a data change every child is rebuilt from position 0, but scrollOffset takes the
        // old position, so the dx of −oldX below restores the visible scroll.
        if (dataChanged) {
            int oldX = currentX;
            init();
            removeAllViewsInLayout();
            scrollOffset = oldX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
        }
        if (scrollOffset <= 0) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        if (scrollOffset >= maxX) {
            scrollOffset = maxX;
            scroller.forceFinished(true);
        }
        // How far the children move: going from currentX 100 to scrollOffset 130 gives −30, moving
        // everything 30 px left.
        int dx = currentX - scrollOffset;
        removeHiddenViews(dx);
        fillList(dx);
        positionItems(dx);
        currentX = scrollOffset;
        if (!scroller.isFinished()) {
            // A running fling posts a HorizontalListLayoutTask; each pass only advances to the
            // scroller's current x.
            post(new HorizontalListLayoutTask(this));
        }
    }

    private void addAndMeasure(View child, int index) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Passing true skips requestLayout, since this runs inside a layout pass; index −1 appends
        // and 0 prepends.
        addViewInLayout(child, index, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    private void fillList(int dx) {
        View last = getChildAt(getChildCount() - 1);
        int edge = last == null ? 0 : last.getRight();
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycled.poll(), this);
            addAndMeasure(child, -1);
            edge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // Adding the last item fixes maxX from its right edge: with currentX 0, a total
                // width of 1500 and a 1080 px view, maxX is 420. Content shorter than the view
                // clamps to 0.
                maxX = currentX + edge - getWidth();
            }
            if (maxX < 0) {
                maxX = 0;
            }
            rightViewIndex++;
        }
        View first = getChildAt(0);
        edge = first == null ? 0 : first.getLeft();
        // Then adds earlier items at the front while space shows left of the first child, moving
        // displayOffset left by each width.
        while (edge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycled.poll(), this);
            addAndMeasure(child, 0);
            edge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeHiddenViews(int dx) {
        View child = getChildAt(0);
        // Children whose right edge would end at or left of 0 after the shift are removed;
        // displayOffset moves right by each width so the new first child keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Children whose left edge would reach the view's width or beyond are removed, and
        // rightViewIndex steps back so they are fetched again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width + child.getPaddingRight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Children see the event first; the gesture detector always sees it too, and the event
        // counts as handled if either handles it.
        return gestureDetector.onTouchEvent(ev) || handled;
    }

    boolean onDown(MotionEvent e) {
        // Stops a running fling as soon as a touch begins.
        scroller.forceFinished(true);
        return true;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated, so a leftward swipe (negative velocityX) raises scrollOffset
            // toward maxX. The lock matches onLayout, which reads the scroller, and requestLayout
            // starts the passes that follow the fling.
            scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }
}
