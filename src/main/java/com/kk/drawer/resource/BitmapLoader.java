/*
 * Decodes an input stream into a BitmapDrawable using shared static decode options, and closes any
 * non-null stream it is given.
 */
package com.kk.drawer.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	/**
	 * Shared by every call and set once in the static block: full pixels are decoded rather than
	 * bounds only, as purgeable, input-shareable bitmaps.
	 */
	private static final BitmapFactory.Options decodeOptions;
    static {
    	decodeOptions = new BitmapFactory.Options();
    	decodeOptions.inJustDecodeBounds=false;
    	decodeOptions.inPurgeable = true;
    	decodeOptions.inInputShareable = true;
    }
    /**
     * Returns null when the stream is null or decoding throws. The caller hands over the stream,
     * which is closed here on both success and failure.
     */
    public static Drawable loadDrawable(Context context, InputStream is){
    	Drawable drawable = null;
    	if(is!=null){
    		Resources res = context.getResources();
    		try {
    			Bitmap bm;
    	        if (decodeOptions != null) {
    	            bm = BitmapFactory.decodeStream(is, null, decodeOptions);
    	        } else {
    	            bm = BitmapFactory.decodeStream(is);
    	        }
    	        drawable = new BitmapDrawable(res, bm);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}finally{
    			try {
					if(is!=null){
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
    	return drawable;
    }
}
