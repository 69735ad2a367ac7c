/*
 * Saves a Bitmap to a PNG file and reports success as a boolean; no exception from the write
 * reaches the caller.
 */
package com.sydelix.sdk.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /** Writes the bitmap as a PNG, making the folders on the way; recycles it after if asked. */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        // A bare file name has no parent, so no folders are made; if mkdirs fails, opening the
        // stream throws and false comes back.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A return from the try still passes through finally, so the stream is closed and the
            // bitmap recycled on success too.
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Recycling happens on every path, failure included, so a caller passing recycle true
            // must not touch the bitmap afterwards.
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
