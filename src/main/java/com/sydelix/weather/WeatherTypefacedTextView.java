/*
 * A TextView that loads a typeface from an asset path given in its XML attributes and always
 * reports itself focused.
 */
package com.sydelix.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sydelix.launcherclock.Styleable;

public class WeatherTypefacedTextView extends TextView {

	/**
	 * Returns true whatever the real focus state, so TextView logic that checks focus acts as if
	 * focused.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}

	public WeatherTypefacedTextView(Context context) {
		this(context, null);
	}

	public WeatherTypefacedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeatherTypefacedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (isInEditMode()) {
			return;
		}
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.WeatherTypeFacedTextView, defStyle, 0);
		String fontAsset = a.getString(0);
		// A missing attribute or an empty path leaves the default typeface, and recycle still
		// runs.
		if (!TextUtils.isEmpty(fontAsset)) {
			Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontAsset);
			if (tf != null) {
				setTypeface(tf);
			}
		}
		a.recycle();
	}
}
