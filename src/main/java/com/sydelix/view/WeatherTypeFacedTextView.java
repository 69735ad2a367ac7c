/*
 * TextView that loads an optional asset font from the path in index 0 of the
 * WeatherTypeFacedTextView styleable. Each Typeface is cached by path in a static map, so later
 * views with the same path reuse it. It reports itself focused when ellipsize is MARQUEE, which
 * lets the marquee run without real focus. It consumes all touch events, turning on horizontal
 * scrolling for down, up and cancel.
 */
package com.sydelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sydelix.launcherclock.Styleable;

import java.util.HashMap;

public class WeatherTypeFacedTextView extends TextView {
    boolean marqueeEnabled;

    public WeatherTypeFacedTextView(Context context) {
        this(context, null);
    }

    public WeatherTypeFacedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherTypeFacedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stays false in the layout editor, where the attributes are not read.
        marqueeEnabled = false;
        if(!isInEditMode()){
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.WeatherTypeFacedTextView, defStyle, 0);
            String fontPath = a.getString(0);
            // The super constructor has already applied the XML ellipsize, so the layout's marquee
            // setting is read here.
            marqueeEnabled = getEllipsize() == TextUtils.TruncateAt.MARQUEE;
            if(!TextUtils.isEmpty(fontPath)){
                if(typefaceCache.containsKey(fontPath)) {
                    setTypeface((Typeface) typefaceCache.get(fontPath));
                } else {
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                    if(typeface != null){
                        setTypeface(typeface);
                        // Cache the typeface so it is created only once
                        typefaceCache.put(fontPath, typeface);
                    }
                }
            }
            a.recycle();
        }
    }

    /**
     * Shared by all instances of this class, but separate from WeatherFitTextView's map, so the
     * same path is loaded once per class.
     */
    static HashMap typefaceCache = new HashMap();

        @Override
        public boolean isFocused() {
                return marqueeEnabled;
        }

    @Override
        public boolean onTouchEvent(MotionEvent event){
                // The action is not masked, so multi-touch pointer actions match no case, and
                // other actions such as MOVE change nothing.
                switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                        setHorizontallyScrolling(true);
                        break;
                case MotionEvent.ACTION_UP:
                        setHorizontallyScrolling(true);
                        break;
                case MotionEvent.ACTION_CANCEL:
                        setHorizontallyScrolling(true);
                        break;
        }
        // super.onTouchEvent is never called, so TextView's own touch handling does not run, and
        // every event is consumed.
        return true;
    }
}
