/*
 * Feeds AboutActivity's items list to a list view. Each row is inflated from about_item only when
 * no recycled view is available, and its two text views are cached in an AboutItemHolder stored as
 * a view tag. Every bind copies the AboutItem's title and info into the cached views.
 */
package com.sydelix.weather.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

class AboutAdapter extends BaseAdapter {

    final AboutActivity activity;

    AboutAdapter(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AboutItem, so callers that need the entry must read
        // activity.items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AboutItem item = (AboutItem) activity.items.get(position);
        AboutItemHolder holder = null;
        // The ic_launcher resource id serves only as the tag key, and a recycled view without that
        // tag is inflated again.
        if (convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
            holder = (AboutItemHolder) convertView.getTag(R.drawable.ic_launcher);
        } else {
            convertView = activity.inflater.inflate(R.layout.about_item, parent, false);
            holder = new AboutItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.about_item_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.about_item_info);
            convertView.setTag(R.drawable.ic_launcher, holder);
        }

        holder.nameView.setText(item.title);
        holder.infoView.setText(item.info);
        return convertView;
    }
}
