/*
 * Shows one drawable from a list loaded from the element's source. The drawable is chosen either
 * by a variable's integer value or by stepping through the list in turn on each isVisible call.
 * bindElement loads the list and records the variable key, and setDrawable stores the list and at
 * once runs one isVisible pass so the first image appears. When a key is set, selectDigit picks
 * the index; otherwise nextIndex cycles through the list and wraps to zero.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.kk.drawer.VariableSource;
import com.kk.drawer.resource.ExpressionCalculator;
import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.xml.XmlElement;

import java.util.Iterator;
import java.util.List;

/**
 * 使用本地资源的控件
 * 指定目录下名字有序的图片，遍历的方式循环出显
 */
public class ImagesView extends BaseImageView {
	private int imageCount;
	private List images;

	private String imageKey;
	/**
	 * Starts at -1 until the first selection, so any first value differs from it.
	 */
	private int digit = -1;
	private int nextIndex = 0;

	public ImagesView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImagesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImagesView(Context context, XmlElement element, VariableSource source) {
		super(context, element, source);
	}

	@Override
	public void bindElement(XmlElement e) {
		super.bindElement(e);

		if (imageElement != null) {
			imageKey = imageElement.getDigit();

			setDrawable(ResourceLoader.loadDrawableList(getContext(), dataSource.getPlatform(), imageElement.getSrc(),
					imageElement.getSrcLength()));
		}
	}

	public void setDrawable(List drawables) {
		this.images = drawables;
		imageCount = drawables.size();

		isVisible();
	}

	/**
	 * 获取当前的索引
	 */
	public int getDigit() {
		return digit;
	}

	/**
	 * 选择当前的显示图片
	 */
	public boolean selectDigit(int digit) {
		boolean returnValue = false;

		// A negative value is taken by its magnitude, e.g. -3 selects index 3.
		if (digit < 0) {
			digit = -digit;
		}
		// Repeating the current index only calls revertTime and returns false; an out-of-range
		// index is still stored but shows nothing.
		if (this.digit == digit) {
			revertTime();
		} else {
			this.digit = digit;

			if (this.digit >= 0 && this.digit < imageCount) {
				setImageDrawable((Drawable) images.get(this.digit));

				returnValue = true;
			}
		}

		return returnValue;
	}

	@Override
	public boolean isVisible() {
		boolean returnValue = false;

		boolean hidden = super.isVisible();

		if (imageKey != null && imageKey.length() != 0) {
			returnValue = selectDigit(ExpressionCalculator.calculateInt(dataSource.getVariable(imageKey))) || hidden;
		} else {
			// 随着时间变化
			if (nextIndex < 0 || nextIndex >= imageCount) {
				nextIndex = 0;

			}

			// An empty image folder leaves the view as it is.
			if (imageCount > 0) {
				setImageDrawable((Drawable) images.get(nextIndex));

				nextIndex++;
			}

			returnValue = true;
		}

		return returnValue;
	}

	@Override
	public void recycleImage() {
		this.imageElement = null;

		for (Iterator it = images.iterator(); it.hasNext();) {
			Drawable d = (Drawable) it.next();

			this.recycleDrawable(d);
		}

		this.recycleDrawable(getDrawable());
	}
}
