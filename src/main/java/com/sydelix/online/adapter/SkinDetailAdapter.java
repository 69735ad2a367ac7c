/*
 * Adapter for the picture pages of one product: each position shows one of the product's picture
 * URLs through the image loader, with the product description under it. The constructor makes sure
 * there is at least one entry, so getCount is never zero and position 0 is always valid. Each
 * image is forced to the width given at construction.
 */
package com.sydelix.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydelix.launcherclock.R;
import com.sydelix.online.base.LocalPublishProductItem;

import java.util.ArrayList;
import java.util.List;

public class SkinDetailAdapter extends BaseAdapter {

    Context context;
    int width;
    LocalPublishProductItem product;

    public DisplayImageOptions displayOptions;

    public SkinDetailAdapter(Context context, int width, LocalPublishProductItem product) {
        this.context = context;
        this.width = width;
        this.product = product;

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.store_previews_custom_big)
                .showImageForEmptyUri(R.drawable.store_previews_custom_big)
                .showImageOnFail(R.drawable.store_previews_custom_big)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        // A null or empty URL list is replaced on the product itself with a one-entry default
        // list, so the product passed in is modified.
        if (product.getPicUrls() == null || product.getPicUrls().size() == 0) {
            List<String> defaultImgs = new ArrayList<String>();
            defaultImgs.add(context.getPackageName()+":drawable/R.drawable.store_previews_custom_big");   //add default icon from local source
            product.setPicUrls(defaultImgs);
        }
	}

    @Override
    public int getCount() {
        return product.getPicUrls().size();
    }

    @Override
    public Object getItem(int position) {
        return product.getPicUrls().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        // Views are built and sized only when no recycled view is passed; a recycled view keeps
        // its holder and the width already set.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.skindetail_pic, parent, false);
            holder = new PicViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.img_detail);
            holder.description = (TextView) convertView.findViewById(R.id.txt_description);
            convertView.setTag(holder);
			
		    ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
		    if (layoutParams == null) {
		        // With no existing params the image gets the fixed width and fills the parent's
		        // height; for example width 480 gives a page 480 pixels wide.
		        layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT);
		    } else {
		        layoutParams.width = width;
		    }
		    // The params are always rewrapped as LinearLayout.LayoutParams, whatever type the
		    // inflated view had.
		    holder.image.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }
        // Image and text are set on every call, so a recycled page never shows the previous
        // position's content.
        ImageLoader.getInstance().displayImage((String) product.getPicUrls().get(position), holder.image, displayOptions);
        holder.description.setText(product.getDescription().trim());
		return convertView;
    }

}
