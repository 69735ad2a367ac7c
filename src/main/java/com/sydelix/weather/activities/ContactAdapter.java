/*
 * Binds ContactItem rows for ContactUsActivity and reuses recycled views through a
 * ContactItemHolder kept under the ic_launcher tag key. The row at the activity's selectedIndex
 * shows the shared selected icon instead of its own. Because the adapter reads that activity field
 * on every bind, the list has to be redrawn before a change to it becomes visible.
 */
package com.sydelix.weather.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

import java.util.List;

class ContactAdapter extends BaseAdapter {

    final ContactUsActivity activity;
    private List items;

    public ContactAdapter(ContactUsActivity activity, List items) {
        this.activity = activity;
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItem item = (ContactItem) items.get(position);
        ContactItemHolder holder = null;
        if (convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
            holder = (ContactItemHolder) convertView.getTag(R.drawable.ic_launcher);
        } else {
            // attachToRoot is false because the list view adds the row itself.
            convertView = activity.inflater.inflate(R.layout.activity_contact_item, parent, false);
            holder = new ContactItemHolder(activity);
            holder.nameView = (TextView) convertView.findViewById(R.id.contact_item_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.contact_item_iv);
            convertView.setTag(R.drawable.ic_launcher, holder);
        }

        holder.nameView.setText(item.text);
        // Example: with selectedIndex 2, row 2 gets fb_pro_selected, while rows 0, 1 and 3 get
        // their own iconRes.
        if (activity.selectedIndex == position) {
            holder.iconView.setImageResource(R.drawable.fb_pro_selected);
        } else {
            holder.iconView.setImageResource(item.iconRes);
        }
        return convertView;
    }
}
