/*
 * Adapter that HeaderGridView wraps around its own adapter. Positions below headers.size() *
 * numColumns are header cells, and the rest map to the wrapped adapter shifted by that count.
 * Header cells have no item, id -1 and the header-or-footer view type, and they are disabled.
 * Everything else, including data-set observers, goes to the wrapped adapter. numColumns must
 * match the grid's column count through setNumColumns, or headers and items land in the wrong
 * cells.
 */
package com.sydelix.plugin;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * Shows HeaderGridView's headers before the adapter's items: each header takes a whole row, its
 * first cell holding the header and the others left empty, as tall as the header.
 */
class HeaderListAdapter implements WrapperListAdapter {
    /**
     * Header views in display order, one per row; the list is raw, so entries are cast to View.
     */
    private final ArrayList headers;
    private final ListAdapter adapter;
    /**
     * Starts at 1, so until a column count is set each header takes a single cell.
     */
    private int numColumns = 1;

    HeaderListAdapter(ArrayList headers, ListAdapter adapter) {
        this.headers = headers;
        this.adapter = adapter;
    }

    void setNumColumns(int numColumns) {
        // Zero or negative counts are ignored and the last valid count is kept.
        if (numColumns > 0 && this.numColumns != numColumns) {
            this.numColumns = numColumns;
        }
    }

    private int headerCells() {
        // Example: 2 headers in a 3-column grid take positions 0 to 5, so the wrapped adapter's
        // item 0 is at position 6.
        return headers.size() * numColumns;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public int getCount() {
        // A null wrapped adapter adds no items and leaves only the header cells.
        return headerCells() + (adapter == null ? 0 : adapter.getCount());
    }

    @Override
    public Object getItem(int position) {
        return position < headerCells() ? null : adapter.getItem(position - headerCells());
    }

    @Override
    public long getItemId(int position) {
        return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headerCells()) {
            // The first cell of each header row holds the header itself; with 3 columns, positions
            // 0 and 3 return headers 0 and 1.
            if (position % numColumns == 0) {
                return (View) headers.get(position / numColumns);
            }
            final View header = (View) headers.get(position / numColumns);
            // As tall as its row's header, so that the grid puts the next row below the header.
            View empty = new View(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), header.getMeasuredHeight());
                }
            };
            // Invisible, so the filler takes up space but draws nothing.
            empty.setVisibility(View.INVISIBLE);
            return empty;
        }
        return adapter.getView(position - headerCells(), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
                : adapter.getItemViewType(position - headerCells());
    }

    @Override
    public int getViewTypeCount() {
        // Only the wrapped adapter's types are counted. Header cells use the header-or-footer
        // type, which the list never recycles.
        return adapter == null ? 1 : adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because header cells are disabled, so the list must ask isEnabled for each
        // position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position >= headerCells() && adapter.isEnabled(position - headerCells());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapped adapter only; with no wrapped adapter they are dropped.
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
