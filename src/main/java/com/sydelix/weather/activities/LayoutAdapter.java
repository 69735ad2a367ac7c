/*
 * Lists LayoutActivity's layout choices; each row shows the icon and label of a LayoutItem and is
 * cached through a LayoutItemHolder under the ic_launcher tag key. The row matching the activity's
 * layoutId gets the item's selected icon, and every other row gets its normal icon.
 */
package com.sydelix.weather.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

class LayoutAdapter extends BaseAdapter {

    final LayoutActivity activity;

    LayoutAdapter(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.layouts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the LayoutItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutItem item = (LayoutItem) activity.layouts.get(position);
        LayoutItemHolder holder = null;
        if (convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
            holder = (LayoutItemHolder) convertView.getTag(R.drawable.ic_launcher);
        } else {
            holder = new LayoutItemHolder();
            convertView = activity.inflater.inflate(R.layout.activity_layout_item, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.layout_item_iv);
            holder.textView = (TextView) convertView.findViewById(R.id.layout_item_tv);
            convertView.setTag(R.drawable.ic_launcher, holder);
        }

        // layoutId is compared as a one-based number: with layoutId 1, row 0 shows selectedIconRes
        // and row 1 shows iconRes.
        if (position + 1 == activity.layoutId) {
            holder.iconView.setImageResource(item.selectedIconRes);
        } else {
            holder.iconView.setImageResource(item.iconRes);
        }
        holder.textView.setText(item.text);

        return convertView;
    }

}
