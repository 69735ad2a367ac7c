/*
 * A ListView whose rows each hold a view tagged with ExpandableLayoutItem's class name; a click
 * collapses every other visible row's item and toggles the clicked one. Only an
 * ExpandableScrollListener may be set as scroll listener, which both constructors do.
 */
package com.sydelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ExpandableLayoutListView extends ListView {
	/**
	 * -1 until the first click; then the clicked adapter position.
	 */
	Integer expandedPosition = -1;

	public ExpandableLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnScrollListener(new ExpandableScrollListener(this));
	}

	public ExpandableLayoutListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setOnScrollListener(new ExpandableScrollListener(this));
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		expandedPosition = position;

		for (int i = 0; i < getChildCount(); i++) {
			// Child indexes count from the first visible row, so position minus the first visible
			// position is the clicked row's index.
			if (i != (position - getFirstVisiblePosition())) {
				((ExpandableLayoutItem) getChildAt(i).findViewWithTag(
						ExpandableLayoutItem.class.getName())).collapse();
			}
		}

		ExpandableLayoutItem layoutItem = (ExpandableLayoutItem) getChildAt(
				position - getFirstVisiblePosition()).findViewWithTag(
				ExpandableLayoutItem.class.getName());

		if (layoutItem.isExpanded()) {
			layoutItem.collapse();
		} else {
			layoutItem.expand();
		}

		return super.performItemClick(view, position, id);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// Any other listener type throws IllegalArgumentException; the constructors' own calls
		// pass this check.
		if (l instanceof ExpandableScrollListener) {
			super.setOnScrollListener(l);
		} else {
			throw new IllegalArgumentException(
					"OnScrollListner must be an OnExpandableLayoutScrollListener");
		}
	}

}
