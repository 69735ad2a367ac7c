/*
 * FitTextView that sets its text-size bounds and an optional asset font while it is built. The
 * defaults are 5 sp and 40 sp in pixels, which indices 0 and 1 of the FitTextView styleable can
 * override. Index 0 of the WeatherTypeFacedTextView styleable gives an asset path, and its
 * Typeface is loaded once and shared through a static map. isFocused returns true when ellipsize
 * is MARQUEE, so TextView runs the marquee without real focus. In the layout editor all of this is
 * skipped.
 */
package com.sydelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sydelix.launcherclock.Styleable;
import com.kk.drawer.view.FitTextView;

import java.util.HashMap;

public class WeatherFitTextView extends FitTextView {
    boolean marqueeEnabled = true;

    public WeatherFitTextView(Context context) {
        this(context, null);
    }

    public WeatherFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if(!isInEditMode()){
            // Example: with density 2 and font scale 1, the bounds become 10 px and 80 px.
            minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0F, getResources().getDisplayMetrics());
            maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40.0F, getResources().getDisplayMetrics());

            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FitTextView, defStyle, 0);
            minTextSize = a.getDimension(0, minTextSize);
            maxTextSize = a.getDimension(1, maxTextSize);
            // Recycled before the second obtainStyledAttributes call, since each TypedArray must
            // be recycled once.
            a.recycle();

            a = context.obtainStyledAttributes(attrs, Styleable.WeatherTypeFacedTextView, defStyle, 0); // just get string font path.
            String fontPath = a.getString(0);
            // The super constructor has already applied the XML ellipsize, so a layout's marquee
            // setting is seen here.
            marqueeEnabled = getEllipsize() == TextUtils.TruncateAt.MARQUEE;
            if(!TextUtils.isEmpty(fontPath)){
                // The cache is keyed by the path string, so views with the same path share one
                // Typeface.
                if(typefaceCache.containsKey(fontPath)) {
                    setTypeface((Typeface) typefaceCache.get(fontPath));
                } else {
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                    if(typeface != null){
                        setTypeface(typeface);
                        typefaceCache.put(fontPath, typeface);
                    }
                }
            }
            a.recycle();
        }
    }

    /**
     * Static and raw, and separate from WeatherTypeFacedTextView's map, so a path is loaded once
     * per class.
     */
    static HashMap typefaceCache = new HashMap();

        @Override
        public boolean isFocused() {
                return marqueeEnabled;
        }
}
