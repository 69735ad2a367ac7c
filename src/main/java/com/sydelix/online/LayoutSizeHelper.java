/*
 * Derives picture sizes from the screen width and a dimension resource, and turns theme names into
 * file names.
 */
package com.sydelix.online;

import android.content.Context;

import com.sydelix.launcherclock.R;

/** Sizes of the store's pictures, and file names made from theme names. */
public class LayoutSizeHelper {

    /** Width of one picture in the detail strip: two thirds of the screen. */
    public static int getLayoutSize(Context context) {
        // Integer arithmetic truncates: 1080 px gives 720, and 1081 gives 720 too.
        return context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
    }

    /** Width of a list row's preview: the screen's. */
    public static int getItemWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getItemHeight(Context context) {
        return (int) context.getResources().getDimension(R.dimen.skinlistitem_height);
    }

    /** The name with every character a file name can't hold replaced by "_". */
    public static String toFileName(String name) {
        // Backslash, slash, colon, asterisk, question mark, double quote, angle brackets, pipe and
        // each whitespace character become one underscore each: "My Theme: v2" gives
        // "My_Theme__v2".
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}
