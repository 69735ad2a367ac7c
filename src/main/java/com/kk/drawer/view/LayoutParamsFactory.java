/*
 * Builds or updates FrameLayout parameters from an element's size and position, scaling by screen
 * density and rounding to whole pixels.
 */
package com.kk.drawer.view;

import android.widget.FrameLayout;

import com.kk.drawer.xml.XmlElement;

public class LayoutParamsFactory {
	public static FrameLayout.LayoutParams createParams(XmlElement e, float density) {
		return fillParams(null, e, density);
	}

	/**
	 * 生成指定的LayoutParams，在设置位置的时候，同时考虑到屏幕缩放比例
	 */
	public static FrameLayout.LayoutParams fillParams(FrameLayout.LayoutParams params, XmlElement e, float density) {
		// createParams passes null, so a new wrap-content instance is made here; a null element
		// leaves the parameters untouched.
		if (params == null) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}

		if (e != null) {
			// A side counts as set only if it is positive; e.g. width 100 and height 0 at density
			// 1.5 give width 150 and a wrap-content height.
			if (e.getWidth() > 0 && e.getHeight() > 0) {
				params.width = Math.round(e.getWidth() * density);
				params.height = Math.round(e.getHeight() * density);
			} else if (e.getWidth() > 0) {
				// 锁住宽度，高度自适应
				params.width = Math.round(e.getWidth() * density);
				params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			} else if (e.getHeight() > 0) {
				// 锁住高度，宽度自适应
				params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
				params.height = Math.round(e.getHeight() * density);
			} else {
				params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
				params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			}

			params.leftMargin = Math.round(e.getLeft() * density);
			params.topMargin = Math.round(e.getTop() * density);
		}

		return params;
	}
}
