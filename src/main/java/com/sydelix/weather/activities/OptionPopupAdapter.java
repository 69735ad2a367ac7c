/*
 * Backs the option dialog of one SettingItem. Each row shows one entry of item.values with its
 * matching text, a selected or unselected icon depending on whether that entry equals the current
 * value, and a click listener that carries the entry. Once a row is chosen, OptionClickListener
 * refreshes parentAdapter and dismisses the popup and the activity dialog.
 */
package com.sydelix.weather.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

class OptionPopupAdapter extends BaseAdapter {

    final SettingUpActivity activity;
    SettingItem item;
    BaseAdapter parentAdapter;
    PopupWindow popup;

    public Object getItem(int position) {
        // Returns the display text, not the value.
        return getValueText(position);
    }

    public OptionPopupAdapter(SettingUpActivity activity, BaseAdapter parentAdapter, SettingItem item) {
        this.activity = activity;
        this.item = item;
        this.parentAdapter = parentAdapter;
    }

    @Override
    public int getCount() {
        return item.values.size();
    }

    public String getValueText(int position) {
        // A position outside the texts list gives an empty string instead of throwing.
        return (position >= 0 && position < item.valueTexts.size()) ? (String) item.valueTexts.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows outside values, or without a matching text, return convertView unchanged and get no
        // listener.
        if (position >= 0 && position < item.values.size()) {
            String text = "";
            if (position < item.valueTexts.size()) {
                text = (String) item.valueTexts.get(position);
            } else {
                return convertView;
            }

            Object value = item.values.get(position);
            OptionItemHolder holder = null;
            if (convertView != null && convertView.getTag(R.drawable.ic_launcher) != null) {
                holder = (OptionItemHolder) convertView.getTag(R.drawable.ic_launcher);
            } else {
                convertView = activity.inflater.inflate(R.layout.popup_unit_item, parent, false);
                holder = new OptionItemHolder(this);
                holder.textView = (TextView) convertView.findViewById(R.id.popup_unit_tv);
                holder.iconView = (ImageView) convertView.findViewById(R.id.popup_unit_iv);

                convertView.setTag(R.drawable.ic_launcher, holder);
            }

            holder.textView.setText(text);
            // SettingItem.equals compares string forms, so Integer 1 matches a stored 1 and
            // Boolean true matches true.
            if (item.equals(value)) {
                holder.iconView.setImageResource(R.drawable.fb_pro_selected);
            } else {
                holder.iconView.setImageResource(R.drawable.fb_pro_unselect);
            }
            // A new listener is set on every bind because a recycled row may now stand for a
            // different value.
            convertView.setOnClickListener(new OptionClickListener(this, value));
        }

        return convertView;
    }
}
