/*
 * Exposes the FitTextView and WeatherTypeFacedTextView attribute arrays from R under this class.
 */
package com.sydelix.launcherclock;

/** The attribute sets the app's custom views read, as aapt declares them in R. */
public final class Styleable {
    public static final int[] FitTextView = R.styleable.FitTextView;
    public static final int[] WeatherTypeFacedTextView = R.styleable.WeatherTypeFacedTextView;
}
