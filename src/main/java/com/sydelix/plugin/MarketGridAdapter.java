/*
 * Grid adapter for market apps given as AdInfo objects. setItems swaps the whole list and redraws
 * the grid. getView fills a recycled or new cell with the title and the first icon URL. A tap on a
 * cell opens the click target through AppListActivity.openClickUrl on the UI thread and pings the
 * report URL on a new background thread.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.sydelix.launcherclock.R;
import com.sydelix.online.product.AdInfo;

import java.util.ArrayList;
import java.util.List;

/** The market's apps as grid cells: icon and title; a tap opens the app's click URL. */
class MarketGridAdapter extends BaseAdapter {
    private final Context context;
    private final BitmapUtils imageLoader;
    /**
     * Starts empty so the grid can be shown before setItems is called; entries must be AdInfo,
     * because getView casts them.
     */
    private List items = new ArrayList();

    MarketGridAdapter(Context context) {
        this.context = context;
        imageLoader = new BitmapUtils(context);
        // The same placeholder shows while an icon loads and when loading fails.
        imageLoader.configDefaultLoadingImage(R.drawable.default_card_apps);
        imageLoader.configDefaultLoadFailedImage(R.drawable.default_card_apps);
    }

    void setItems(List items) {
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged makes the grid
        // ask for its views again.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the grid adds the cell itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.market_grid_item, parent, false);
        }
        final AdInfo item = (AdInfo) items.get(position);
        ((TextView) convertView.findViewById(R.id.market_item_title)).setText(item.getTitle());
        // Only the first icon URL, at index 0, is shown.
        imageLoader.display((ImageView) convertView.findViewById(R.id.market_item_icon), item.getIconurl(0));
        // A new listener on each bind captures this position's item, so a recycled cell never
        // opens the app it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppListActivity.openClickUrl(context, item.getClkTurl());
                // The ping runs off the main thread, where Android does not allow network calls;
                // its result is ignored.
                new Thread() {
                    @Override
                    public void run() {
                        AppListActivity.pingUrl(item.getClkRurl());
                    }
                }.start();
            }
        });
        return convertView;
    }
}
