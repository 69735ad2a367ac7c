/*
 * Shows FeedbackActivity's entries as icon-and-text rows and keeps each row's views in a
 * FeedbackItemHolder under the ic_launcher tag key, so recycled rows skip inflation and view
 * lookups. getCount and getItem read activity.items, while getView reads the list passed to the
 * constructor, so the two lists must line up by position.
 */
package com.sydelix.weather.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

import java.util.List;

class FeedbackAdapter extends BaseAdapter {

    final FeedbackActivity activity;
    private Context context;
    private List items;

    public FeedbackAdapter(FeedbackActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackItem item = (FeedbackItem) items.get(position);
        FeedbackItemHolder holder = null;
        if (convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
            holder = (FeedbackItemHolder) convertView.getTag(R.drawable.ic_launcher);
        } else {
            holder = new FeedbackItemHolder(activity);
            convertView = activity.inflater.inflate(R.layout.activity_feedback_item, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.feedback_item_iv);
            holder.textView = (TextView) convertView.findViewById(R.id.feedback_item_tv);
            convertView.setTag(R.drawable.ic_launcher, holder);
        }

        // Both views are set on every call because a recycled row still shows the entry it held
        // last.
        holder.iconView.setImageResource(item.iconRes);
        holder.textView.setText(item.text);
        return convertView;
    }
}
