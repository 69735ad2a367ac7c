/*
 * Hosts the child views that an ElementLayer builds from a list of elements, sized to the layer's
 * page scaled by density. load replaces any previous layer, clears the old children, lets the new
 * layer add its views and then resizes the panel. advanceFrame forwards periodic updates to the
 * layer, and getBitmap renders the current content. Size and interval getters return 0 before any
 * load.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.drawer.ElementLayer;
import com.kk.drawer.OnElementClickListener;
import com.kk.drawer.VariableSource;

import java.util.List;

public class ViewPanel extends FrameLayout {
	private ElementLayer layer;
	private List items;

	private int bgWidth;
	private int bgHeight;

	public ViewPanel(Context context) {
		this(context, null, 0);
	}

	public ViewPanel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A ViewGroup skips onDraw by default; enabling it lets the draw filter below apply.
		setWillNotDraw(false);
	}

	public void load(List elements, VariableSource source, OnElementClickListener onClickListener) {
		if (layer != null) {
			// The old layer's images are handled before its reference is replaced.
			layer.refreshImages();
		}

		layer = new ElementLayer(this, source);

		// Old child views are removed before the new layer adds its own.
		removeAllViews();

		items = elements;

		layer.loadElements(elements, onClickListener);

		// Runs after loadElements, which is where the layer's page size comes from.
		resize(source.getDensity());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Sets anti-aliasing and bitmap filtering on paints drawn through this canvas, clearing no
		// flags.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		super.onDraw(canvas);
	}

	protected void resize(float density) {
		if (layer != null) {
			// e.g. a 480 by 800 page at density 1.5 gives 720 by 1200 pixels.
			bgWidth = Math.round(layer.pageWidth * density);
			bgHeight = Math.round(layer.pageHeight * density);

			// 启动指定的大小
			ViewGroup.LayoutParams params = this.getLayoutParams();

			// Before the panel is attached it has no parameters, so plain ViewGroup ones are
			// created.
			if (params == null) {
				params = new ViewGroup.LayoutParams(bgWidth, bgHeight);
			} else {
				params.width = bgWidth;
				params.height = bgHeight;
			}

			setLayoutParams(params);
		}
	}

	/**
	 * 在发生缩放以后，背景的大小
	 */
	public int getBgWidth() {
		return bgWidth;
	}

	public int getBgHeight() {
		return bgHeight;
	}

	/**
	 * 背景真正的大小（未缩放）
	 */
	public int getRealWidth() {
		return layer == null ? 0 : layer.pageWidth;
	}

	public int getRealHeight() {
		return layer == null ? 0 : layer.pageHeight;
	}

	/**
	 * 更新控件显示
	 */
	public boolean advanceFrame(boolean force) {
		return layer == null ? false : layer.updateTimedViews(force);
	}

	/**
	 * 获得可以响应点击的控件
	 */
	public List getClickItems() {
		// Valid only after load, because the layer is dereferenced directly.
		return layer.getClickElements();
	}

	public List getItems() {
		return items;
	}

	/**
	 * 获得活动控件刷新的最小时间
	 */
	public long getMinTime() {
		return layer == null ? 0 : layer.getRefreshInterval();
	}

	/**
	 * 获得当前画面内容
	 */
	public Bitmap getBitmap() {
		// Measures and lays out at exactly the scaled page size so the cache can be built even
		// when the panel is not on screen.
		measure(MeasureSpec.makeMeasureSpec(bgWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bgHeight, MeasureSpec.EXACTLY));

		layout(0, 0, bgWidth, bgHeight);

		setDrawingCacheEnabled(true);
		// Drops any earlier cache so the bitmap shows the current frame; the returned bitmap
		// belongs to the view's drawing cache.
		destroyDrawingCache();
		buildDrawingCache(false);

		return getDrawingCache();
	}
}
