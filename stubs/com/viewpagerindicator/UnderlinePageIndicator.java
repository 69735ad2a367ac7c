/*
 * Small working replacement for ViewPagerIndicator's UnderlinePageIndicator (the library does not
 * build against current Android): a line under the current page that follows the scrolling and,
 * when fades is on, fades out while the pager rests.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int FADE_STEPS = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected ViewPager mViewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float positionOffset;
    public boolean fades = true;
    public final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!fades) {
                return;
            }
            int alpha = Math.max(paint.getAlpha() - 0xff / FADE_STEPS, 0);
            paint.setAlpha(alpha);
            invalidate();
            if (alpha > 0) {
                postDelayed(this, 30);
            }
        }
    };

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        // The AttributeSet and defStyle reach only View. No indicator attributes are read, so the
        // colour is fixed and fading is always on at first. The library instead reads its colour
        // and fade settings from these attributes.
        super(context, attrs, defStyle);
        paint.setColor(0xff33b5e5);
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        if (!fades) {
            removeCallbacks(fadeRunnable);
            paint.setAlpha(0xff);
            invalidate();
        }
    }

    public void setViewPager(ViewPager view) {
        // A pager without an adapter is accepted here, while the library throws
        // IllegalStateException for one.
        mViewPager = view;
        view.addOnPageChangeListener(this);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        // With no pager bound, this only records the page, whereas the library throws
        // IllegalStateException.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item);
        }
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mViewPager == null || mViewPager.getAdapter() == null || mViewPager.getAdapter().getCount() == 0) {
            return;
        }
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mViewPager.getAdapter().getCount();
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        if (fades) {
            removeCallbacks(fadeRunnable);
            paint.setAlpha(0xff);
        }
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        positionOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (fades && state == ViewPager.SCROLL_STATE_IDLE) {
            postDelayed(fadeRunnable, 300);
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
