/*
 * Pairs an icon resource with gradient start and end colors parsed from hexadecimal numbers, and
 * keeps a text description that toString returns. For example, 0x5c6bc2 becomes "5c6bc2", is
 * parsed as "#5c6bc2", and starts the description "start=#5c6bc2,end=#".
 */
package com.sydelix.util;

import android.graphics.Color;

public class ColorScheme {

    public int iconRes;
    public int startColor;
    public int endColor;
    private String description;

    public ColorScheme(int iconRes, long startAsHex, long endAsHex) {
        this.iconRes = iconRes;
        // Long.toHexString drops leading zero digits, and Color.parseColor accepts only six or
        // eight digits, so a value must lie in 0x100000 to 0xffffff or 0x10000000 to 0xffffffff,
        // or an IllegalArgumentException is thrown.
        this.startColor = Color.parseColor("#".concat(Long.toHexString(startAsHex)));
        this.endColor = Color.parseColor("#".concat(Long.toHexString(endAsHex)));
        this.description = "start=#".concat(Long.toHexString(startAsHex)).concat(",end=#")
            .concat(Long.toHexString(endAsHex));
    }

    @Override
    public String toString() {
        return description;
    }
}
