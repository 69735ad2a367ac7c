package com.sydelix.online.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.sydelix.launcherclock.R;
import com.sydelix.online.AppDatabaseHelper;
import com.sydelix.online.base.LocalPublishProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for product lists. Items must be LocalPublishProductItem instances, and each row is built
 * by bindItemView.
 */
public abstract class BaseItemAdapter extends BaseAdapter {


    protected final LayoutInflater inflater;
    protected Context context;

    protected AppDatabaseHelper cacheManager;

    protected boolean useCache = false;

    public d_2 displayOptions;

    protected List items;

    public BaseItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

		displayOptions = new e_2()
                .a(R.drawable.test_preview)
                .b(R.drawable.test_preview)
                .c(R.drawable.test_preview)
                .a(true)
                .b(true)
                .c(true)
                .a(new com.b.a.b.c.b())
                .a();
        cacheManager=new AppDatabaseHelper(context);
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

    /**
     * Ids are positions, so they shift whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null list becomes an empty one. A non-null list is used directly, not copied.
     */
    public void setItems(List list, boolean useCache) {
        this.useCache = useCache;
        items = list == null ? new ArrayList() : list;
        Log.i("CacheUtil", "list count="+items.size());

        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {

        // The helper is refreshed before observers are told, so rows rebound afterwards see its
        // current data.
        cacheManager.refresh();
        super.notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        return bindItemView(position,convertView,parent);
    }

    protected abstract View bindItemView(int position, View convertView, ViewGroup parent);
}
