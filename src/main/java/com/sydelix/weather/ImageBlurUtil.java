package com.sydelix.weather;

import android.graphics.Bitmap;

public class ImageBlurUtil {

    /**
     * Volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ImageBlurUtil instance;

    public static ImageBlurUtil getInstance() {
        if (instance == null) {
            synchronized (ImageBlurUtil.class) {
                if (instance == null) {
                    instance = new ImageBlurUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Applies a native stack blur to the bitmap.
     *
     * @param bitmap A bitmap to process.
     * @param radius Blur radius
     */
    public native void stackBlur(Bitmap bitmap, int radius);

    static {
        // Runs once when the class initializes, so a missing library fails on first use of the
        // class.
        System.loadLibrary("ImageBlur");
    }
}
