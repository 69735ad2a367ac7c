/*
 * Renders a list of SettingItems for SettingUpActivity, with one adapter instance per settings
 * section. Each row shows the title and the text of the current value. A switchable item holding a
 * Boolean gets an on/off icon and a ToggleClickListener, and every other item gets an arrow icon
 * and an ItemClickListener. Views are recycled through a ViewHolder kept under the ic_launcher tag
 * key.
 */
package com.sydelix.weather.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

import java.util.List;

class SettingAdapter extends BaseAdapter {

    final SettingUpActivity activity;
    /**
     * Obtained from the given context in the constructor, so the rows here do not use the
     * activity's inflater field.
     */
    private LayoutInflater inflater = null;
    private Context context;
    private List items;

    public Object getItem(int position) {
        // Returns the SettingItem at that position; the cast fails if the list holds anything
        // else.
        return getItemAt(position);
    }

    public SettingAdapter(SettingUpActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SettingItem getItemAt(int index) {
        return (SettingItem) items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingItem item = (SettingItem) items.get(position);
        ViewHolder holder = null;

        if (convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
            holder = (ViewHolder) convertView.getTag(R.drawable.ic_launcher);
        } else {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.activity_setup_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.unit_item_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.unit_item_info);
            holder.iconView = (ImageView) convertView.findViewById(R.id.unit_item_iv);
            convertView.setTag(R.drawable.ic_launcher, holder);
        }

        holder.titleView.setText(item.title);
        // getCurrentValueText returns "???" when the current value is not among the item's values.
        holder.subtitleView.setText(item.getCurrentValueText());
        // An item that is switchable but has a null or non-Boolean value falls through to the
        // arrow row.
        if (item.switchable && item.value != null && item.value instanceof Boolean) {
            boolean checked = (Boolean) item.value;
            if (checked) {
                holder.iconView.setImageResource(R.drawable.setup_switch_on);
            } else {
                holder.iconView.setImageResource(R.drawable.setup_switch_off);
            }
            // Captures checked as of this bind; a new listener is set every time the row is bound.
            convertView.setOnClickListener(new ToggleClickListener(this, item, checked));
        } else {
            holder.iconView.setImageResource(R.drawable.direction_right);
            convertView.setOnClickListener(new ItemClickListener(this, item));
        }

        return convertView;
    }
}
