/*
 * A GridView that can show full-width header views above its items. addHeaderView wraps each
 * header in a FullWidthLayout and queues it. setAdapter then wraps the real adapter in a
 * HeaderListAdapter when headers exist, and every measure pass hands it the current column count
 * so headers can fill whole rows. Child clipping is turned off at construction, and
 * setClipChildren is made a no-op so it stays off.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {
    private ArrayList headers = new ArrayList();

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableChildClipping();
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableChildClipping();
    }

    private void disableChildClipping() {
        super.setClipChildren(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The column count is read only after super.onMeasure has worked it out for the current
        // width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter instanceof HeaderListAdapter) {
            ((HeaderListAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    @Override
    public void setClipChildren(boolean clipChildren) {}

    /**
     * Adds a view above the items that spans the whole row; it must come before setAdapter. The
     * data and selectable flag are not used: headers are never selectable.
     */
    public void addHeaderView(View view, Object data, boolean isSelectable) {
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        headers.add(container);
    }

    /** A header's frame, measured across the grid's full width. */
    class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // For example, a grid 720 px wide with 16 px padding on each side measures its headers
            // at exactly 688 px, whatever width the parent offered.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    public int getHeaderViewCount() {
        return this.headers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.headers.size() > 0) {
            HeaderListAdapter headerAdapter = new HeaderListAdapter(this.headers, adapter);
            int numColumns = getNumColumns();
            // Only a multi-column count is passed here; onMeasure passes the measured count later
            // in any case.
            if (numColumns > 1) {
                headerAdapter.setNumColumns(numColumns);
            }
            super.setAdapter(headerAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }
}
