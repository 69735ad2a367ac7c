/*
 * A TextView that behaves as a centred, upper-case button and shades its own background while
 * pressed.
 */
package com.sydelix.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A flat text button: no frame, coloured text, a light tint while pressed. */
public class ButtonFlat extends TextView {

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setAllCaps(true);
        // 12 dp rounded to pixels: at density 2 the padding is 24 px on each side and 12 px above
        // and below.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Replaces any background on every change of the pressed state, so a background set in XML
        // is lost after the first touch.
        setBackgroundColor(pressed ? Color.argb(0x22, 0, 0, 0) : Color.TRANSPARENT);
    }
}
