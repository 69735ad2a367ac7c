/*
 * Feeds a list of ValueHolder entries into a list view, drawing each as a popup_beauty_item row
 * with text from label and an image from index. Rows are recycled: a newly inflated view gets a
 * BeautyItemHolder as its tag, and a reused view reads that holder back, so the views are looked
 * up only once per row view.
 */
package com.sydelix.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.weather.ValueHolder;

import java.util.List;

public class BeautyPopupAdapter extends BaseAdapter {

	public BeautyPopupAdapter(Context context, List<ValueHolder> items) {
		this.context = context;
		this.items = items;
	}

	private Context context;
	private List<ValueHolder> items;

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
		ValueHolder holder = items
				.get(position);

		BeautyItemHolder itemHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.popup_beauty_item, null);
			itemHolder = new BeautyItemHolder(this);
			convertView.setTag(itemHolder);
			itemHolder.label = (TextView) convertView
					.findViewById(R.id.popup_item_tv);
			itemHolder.icon = (ImageView) convertView
					.findViewById(R.id.popup_item_iv);
		} else {
			itemHolder = (BeautyItemHolder) convertView.getTag();
		}
		itemHolder.label.setText(holder.label);
		// index is used directly as a drawable resource id, so each entry must hold a real
		// resource id there, not a list position.
		itemHolder.icon.setImageResource(holder.index);
		return convertView;
	}

}
