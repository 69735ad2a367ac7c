/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: showing pictures from the web in views, handed on to Universal-Image-Loader
 * (memory and disk cache, placeholder while loading and on failure).
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BitmapUtils {
    private final Context context;
    private int loadingImage;
    private int failedImage;
    private int threadPoolSize = 3;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
    }

    /** Cached pictures are kept until the loader's disk cache drops them. */
    public void configDefaultCacheExpiry(long seconds) {
    }

    public void configThreadPoolSize(int size) {
        threadPoolSize = size;
    }

    public void display(ImageView view, String url) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(new ImageLoaderConfiguration.Builder(context).threadPoolSize(threadPoolSize).build());
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(loadingImage)
                .showImageOnFail(failedImage).showImageForEmptyUri(failedImage)
                .cacheInMemory(true).cacheOnDisk(true).build();
        loader.displayImage(url, view, options);
    }
}
