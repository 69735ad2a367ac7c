/*
 * Bitmap helpers for views: rendering a view into a smaller bitmap, decoding a resource at a
 * reduced size, and freeing the bitmap an ImageView shows.
 */
package com.sydelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewCapture {

	/** Draws the view into a bitmap of width x height, divided by scale; null for an empty size. */
	public static Bitmap capture(View view, int width, int height, int scale) {
		if (width <= 0 || height <= 0) {
			return null;
		}
		// Example: 400 x 200 with scale 2 gives a 200 x 100 bitmap, and the canvas is scaled by
		// 0.5 so the whole view still fits.
		Bitmap bitmap = Bitmap.createBitmap(width / scale, height / scale, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(1f / scale, 1f / scale);
		view.draw(canvas);
		return bitmap;
	}

	/** Decodes the resource, sampled down by powers of two to about width x height. */
	public static Bitmap decodeBitmap(Context context, int resId, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This first pass fills only outWidth and outHeight; no pixels are decoded.
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		int sample = 1;
		// The sample doubles while one more halving would still leave either side at or above the
		// target. A 1000 x 800 image for 200 x 200 stops at 4 and decodes to 250 x 200; a zero or
		// negative target keeps the full size.
		while (width > 0 && height > 0
				&& (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height)) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}

	/** Takes the picture off the view and frees its bitmap. */
	public static void recycleImageView(ImageView view) {
		Drawable drawable = view.getDrawable();
		// The view lets go of the drawable before its bitmap is recycled, so it never draws a
		// recycled bitmap.
		view.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			((BitmapDrawable) drawable).getBitmap().recycle();
		}
	}
}
