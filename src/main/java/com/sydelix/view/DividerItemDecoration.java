/*
 * Draws a thin filled strip after each visible child of a RecyclerView and reserves space for it:
 * below each item in vertical mode, to the right of it in horizontal mode. The constructor
 * converts the thickness from dp to pixels. getItemOffsets adds that thickness, cut to whole
 * pixels, to every item's bottom or right inset, and onDraw paints into that gap. The paint is
 * static and shared by all instances, and only setPaintColor creates it, so it has to be called
 * before the first draw.
 */
package com.sydelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    private int orientation = LinearLayoutManager.VERTICAL;

    /**
     * Holds dp until the constructor runs and pixels after, since the constructor overwrites it
     * with the converted value.
     */
    private float dividerSize = 0.4f;

    /** 画笔 */
    private static Paint dividerPaint;

    /**
     * Builds a new shared paint, so the last colour set applies to the dividers of every instance
     * from their next draw.
     */
    public static void setPaintColor(int color){
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param orientation 线的方向
     */
    public DividerItemDecoration(Context context, int orientation){
        this.orientation = orientation;

        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }

        // Example: at a display density of 3.0, 0.4 dp becomes 1.2 px. The strip is drawn 1.2 px
        // thick, while getItemOffsets reserves (int)1.2 = 1 px.
        dividerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制竖直方向的线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only attached children are counted, so dividers are drawn for visible items, the last
        // one included.
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts where the child's bottom margin ends, which is where the bottom
            // inset reserved by getItemOffsets lies.
            final int top = child.getBottom() + params.bottomMargin;
            final float bottom = top + dividerSize;
            c.drawRect(left,top,right,bottom,dividerPaint);
        }
    }

    /**
     * 绘制水平方向的线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final float right = left + dividerSize;
            c.drawRect(left,top,right,bottom,dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the trailing side gets an inset, so the first item has no divider before it.
            outRect.set(0, 0, 0, (int)dividerSize);
        } else {
            outRect.set(0, 0, (int)dividerSize, 0);
        }
    }
}
