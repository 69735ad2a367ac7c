/*
 * A GridView that installs its own long-click and drag listeners at construction and animates
 * reordering. moveItem slides each item between two positions one step toward the vacated slot and
 * places the dragged view at the target's old bounds. getChildAtPosition turns a logical position
 * into an on-screen child through positionMapper, which must be set before either method is used.
 */
package com.sydelix.weather;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;

public class DragSortGridView extends GridView {

	protected PositionMapper positionMapper;

	protected AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(
			this);
	private View.OnDragListener dragListener = new DragListener(this);

	protected OnReorderingListener reorderingListener;

	protected boolean dragging = false;
	protected int dragPosition;

	private static final SparseArray cachedViews = null;
	Animation dragAnimation;

	public DragSortGridView(Context context) {
		this(context, null);
	}

	public DragSortGridView(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public DragSortGridView(Context paramContext,
			AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);

		setOnItemLongClickListener(itemLongClickListener);
		setOnDragListener(dragListener);
	}

	public void setOnReorderingListener(OnReorderingListener listener) {
		reorderingListener = listener;
	}

	/**
	 * 将 from 位置的条目移到 to 位置，中间的条目依次动画平移
	 *
	 * @param from
	 * @param to
	 */
	protected void moveItem(int from, int to) {

		// An equal from and to would animate nothing and would only re-lay the view in place.
		if (from == to) {
			return;
		}
		// Both views are taken before any animation starts, because the loops below change the
		// counter but not these references.
		View what = getChildAtPosition(from);
		View target = getChildAtPosition(to);

		Rect extra = new Rect();
		// Example: from=5, to=2 captures position 2's bounds, animates 2→3, 3→4 and 4→5, then lays
		// position 5's view into the old slot of 2. For from=2, to=5 the else branch animates 5→4,
		// 4→3 and 3→2 instead.
		if (to < from) {
			captureBounds(target, extra);
			for (; to < from; to++) {
				animateSwap(to, to + 1);
			}
			what.layout(extra.left, extra.top, extra.right,
					extra.bottom);
		} else {
			captureBounds(target, extra);
			for (; to > from; to--) {
				animateSwap(to, to - 1);
			}
			what.layout(extra.left, extra.top, extra.right,
					extra.bottom);
		}

	}

	/**
	 * Translates the start view by the offset to the end view's position over 150 ms. The fill
	 * flags keep it at its end point after the animation. SwapAnimationListener receives the end
	 * view's current left and top.
	 */
	private void animateSwap(int from, int to) {
		View start = getChildAtPosition(from);
		View end = getChildAtPosition(to);

		Rect startBounds = new Rect();
		captureBounds(start, startBounds);

		Rect endBounds = new Rect();
		captureBounds(end, endBounds);

		Animation dragAnimation = new TranslateAnimation(0, endBounds.left
				- startBounds.left, 0, endBounds.top - startBounds.top);

		dragAnimation.setDuration(150);
		dragAnimation.setFillEnabled(true);
		dragAnimation.setFillBefore(true);
		dragAnimation.setFillAfter(true);
		dragAnimation.setAnimationListener(new SwapAnimationListener(this,
				start, end.getLeft(), end.getTop()));

		start.startAnimation(dragAnimation);
	}
	private void captureBounds(View view, Rect rect) {
		rect.set(view.getLeft(), view.getTop(), view.getRight(),
				view.getBottom());
	}

	final View getChildAtPosition(int position) {
		// Example: a mapped position of 12 with the first visible position at 8 gives child index
		// 4. ViewGroup.getChildAt returns null when that index is off screen.
		return getChildAt(positionMapper.mapPosition(position)
				- getFirstVisiblePosition());
	}

}
