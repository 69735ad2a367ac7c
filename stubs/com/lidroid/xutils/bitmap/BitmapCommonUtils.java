/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: the size to decode a picture at for a view: the given maximum, else the
 * view's size, else the screen's.
 */
package com.lidroid.xutils.bitmap;

import android.util.DisplayMetrics;
import android.view.View;

import com.lidroid.xutils.bitmap.core.BitmapSize;

public class BitmapCommonUtils {

    public static BitmapSize optimizeMaxSizeByView(View view, int maxWidth, int maxHeight) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        int width = maxWidth > 0 ? maxWidth : view.getWidth() > 0 ? view.getWidth() : screen.widthPixels;
        int height = maxHeight > 0 ? maxHeight : view.getHeight() > 0 ? view.getHeight() : screen.heightPixels;
        return new BitmapSize(width, height);
    }
}
