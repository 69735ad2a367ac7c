/*
 * Base list adapter for product items. It holds the item list and builds shared image options that
 * show a placeholder while loading, for an empty URI and on failure, with memory and disk caching.
 * It also creates a database helper for download state. Subclasses supply bindItemView, which
 * getView calls directly. Every notifyDataSetChanged, including the one setItems makes, refreshes
 * the helper before views rebind, so rows built afterwards read current download state.
 */
package com.sydelix.online.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.sydelix.launcherclock.R;
import com.sydelix.online.AppDatabaseHelper;
import com.sydelix.online.base.LocalPublishProductItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends BaseAdapter {


    protected final LayoutInflater inflater;
    protected Context context;

    protected AppDatabaseHelper downloadManager;

    protected boolean useCache = false;

    public DisplayImageOptions displayOptions;

    /**
     * Raw list whose entries getItem casts to LocalPublishProductItem; any other entry type throws
     * ClassCastException there.
     */
    protected List items;

    public BaseItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

		displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.test_preview)
                .showImageForEmptyUri(R.drawable.test_preview)
                .showImageOnFail(R.drawable.test_preview)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        downloadManager=new AppDatabaseHelper(context);
        items = new ArrayList();
	}

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LocalPublishProductItem getItem(int position) {
        return (LocalPublishProductItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when the list changes.
        return position;
    }

    public void setItems(List list, boolean useCache) {
        this.useCache = useCache;
        // A null list becomes empty, so getCount returns 0; a non-null list is kept by reference,
        // not copied.
        items = list == null ? new ArrayList() : list;
        Log.i("CacheUtil", "list count="+items.size());

        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {

        downloadManager.refresh();
        super.notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        return bindItemView(position,convertView,parent);
    }

    protected abstract View bindItemView(int position, View convertView, ViewGroup parent);
}
