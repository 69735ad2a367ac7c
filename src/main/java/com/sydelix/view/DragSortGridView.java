/*
 * A GridView whose items are reordered by dragging: the constructor installs a long-click listener
 * and a drag listener, and moveItem animates the cells between two positions. moveItem copies the
 * target cell's bounds, then runs animateSwap on each neighbouring pair between target and source
 * so each cell slides one slot toward the source. It then lays the source view out in the copied
 * rectangle. getViewAtPosition maps adapter positions through positionMapper and the first visible
 * position to child indexes, so positionMapper must be non-null before any move.
 */
package com.sydelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;

@SuppressLint("NewApi")
public class DragSortGridView extends GridView {
	/** 用于监听长按事件，触发拖拽操作 */
	protected AdapterView.OnItemLongClickListener longClickListener = new DragLongClickListener(this);

	/** drag drop listener */
	private OnDragListener dragListener = new DragListener(this);
	
	/** 重排监听
	 * 当位置发生变化时调用相应的方法。
	 */
	protected DragSortCallback reorderingListener;

	/** 允许敏对项目进行拖拽操作 */
	protected boolean dragEnabled = false;

	/** true 当前正在源项目(被拖拽项)中执行拖拽*/
	protected boolean dragActive = false;
	boolean dragStarted = false;

	/** 起始拖拽时位置 */
	protected int dragPosition;
	
	/** 隐藏项的位置 */
	protected int dropPosition;
	
	/** 位置映射
	 * 重排时用于跟踪项目的变动
	 */
	protected DragPositionMapping positionMapper;

	private static final SparseArray positionCache = null;

	/**
	 * swap animation between the draged item and the empty view
	 */
	Animation swapAnimation;

	public DragSortGridView(Context context) {
		this(context, null);
	}

	public DragSortGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public DragSortGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Every constructor ends here through delegation, so each instance gets both drag
		// listeners.
		this.setOnItemLongClickListener(this.longClickListener);
		this.setOnDragListener(this.dragListener);
	}


	public void setOnReorderingListener(DragSortCallback cb) {
		this.reorderingListener = cb;
	}

	/**
	 * 将from项与to项进行位置变换
	 */
	protected void moveItem(int from, int to) {
		// Equal positions return before any view lookup, so no animation starts.
		if (from == to) {
			return;
		}
		
		final View fromView = getViewAtPosition(from);
		final View toView = getViewAtPosition(to);
		
		// Both branches copy toView's rectangle before any swap starts, and the source view is
		// later laid out in it.
		final Rect bounds = new Rect();
		
		if (to < from) {
			// swap from up to down
			copyBounds(toView, bounds);
			// Worked: moving 5 to 2 animates the pairs (2,3), (3,4), (4,5), each cell sliding into
			// its next neighbour's slot, and the view at 5 takes the bounds of 2.
			for (int i = to; i < from; ++i) {
				animateSwap(i, i + 1);
			}
			// set from view's layout bounds
			fromView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
		} else {
			// swap from down to up
			copyBounds(toView, bounds);
			// Worked: moving 2 to 5 runs i = 5, 4, 3, sliding each cell at i into the slot of i -
			// 1.
			for (int i = to; i > from; --i) {
				animateSwap(i, i - 1);
			}
			// set from view's layout bounds
			fromView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}
		
	}
	
	private void animateSwap(int from, int to) {
		View fromView = getViewAtPosition(from);
		View toView = getViewAtPosition(to);
		
		// 获取 from 与 to 的边界以计算变化偏移量
		Rect fromBounds = new Rect();
		// The translation is the difference of the two layout rectangles; e.g. from at (0,0) and
		// to at (200,0) gives an x offset of 200 and a y offset of 0.
		copyBounds(fromView, fromBounds);
		Rect toBounds = new Rect();
		copyBounds(toView, toBounds);
		
		// 创建动画以动态平移 fromView 完成交换动画
		Animation a = new TranslateAnimation(0,
				toBounds.left - fromBounds.left,
				0,
				toBounds.top - fromBounds.top);
		// Fill before and after keep the offset applied for the whole 150 ms and past its end, so
		// the view does not jump back to its old slot; the listener gets toView's left and top as
		// read here.
		a.setDuration(150);
		a.setFillEnabled(true);
		a.setFillBefore(true);
		a.setFillAfter(true);
		
		// 添加动画监听，当动画完成后调正 from view 位置
		a.setAnimationListener(new DragLayoutAnimationListener(
				this, fromView, toView.getLeft(), toView.getTop()));
		
		// plays the animation
		fromView.startAnimation(a);
		
	}
	
	private void copyBounds(View view, Rect outRect) {
		outRect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}

	/**
	 * 获取指定位置的 view
	 */
	final View getViewAtPosition(int position) {    	
		// getChildAt counts only visible children, so the mapped position is offset by the first
		// visible one; a position off screen gives an out-of-range index, for which getChildAt
		// returns null.
		return getChildAt(positionMapper.getPosition(position) - getFirstVisiblePosition());
	}

}
