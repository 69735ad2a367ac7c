/*
 * Shrinks the text in onMeasure until its widest line fits the content width. fitSize steps down
 * from maxTextSize a pixel at a time, measuring each line with a copy of the view's paint, and
 * onMeasure applies the result and measures again. The setters only store a bound and request
 * layout, so the fit is redone on the next measure pass.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that fits its text to its width: the size goes down from maxTextSize, no lower than
 * minTextSize, until the widest line fits. With noFixedWidth, or without a max size, the text
 * keeps the size it was given.
 */
public class FitTextView extends TextView {
    protected float minTextSize;
    protected float maxTextSize;
    protected boolean noFixedWidth;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Compound padding covers any compound drawables as well as the plain padding.
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (!noFixedWidth && maxTextSize > 0 && width > 0) {
            float size = fitSize(getText().toString(), width);
            if (size != getTextSize()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                // Measured again so the height follows the new size; sizes are in pixels, the unit
                // getTextSize returns.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /** The largest size between min and max at which every line is no wider than width. */
    float fitSize(String text, int width) {
        // A copy, so the trial sizes never touch the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize) {
            paint.setTextSize(size);
            if (widestLine(paint, text) <= width) {
                break;
            }
            // Math.max makes the last step land exactly on minTextSize, which is returned without
            // being measured. With max 24 and min 20.5, sizes 24, 23, 22 and 21 are tried, then
            // 20.5 is returned. If max ≤ min, max comes back untested.
            size = Math.max(minTextSize, size - 1);
        }
        return size;
    }

    private static float widestLine(TextPaint paint, String text) {
        float widest = 0;
        for (String line : text.split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }
}
