/*
 * Holds the header, sub-header, icon and footer views of one forecast cell, looked up once when
 * the cell is created. The constructor also attaches a click listener that reads this holder's
 * position at tap time, so the position stays correct after recycling.
 */
package com.sydelix.weather.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;

class HourViewHolder extends ViewHolder {

	HourForecastAdapter adapter;
	
	TextView header;
	
	TextView viceHeader;
	
	ImageView icon;
	
	TextView footer;
	
	public HourViewHolder(HourForecastAdapter adapter,View view) {
		super(view);
		this.adapter = adapter;
		
		view.setOnClickListener(new HourItemClickListener(this,adapter));
		
		header = (TextView) view.findViewById(R.id.header);
		viceHeader = (TextView)view.findViewById(R.id.vice_header);
		icon = (ImageView) view.findViewById(R.id.weather_icon);
		footer = (TextView) view.findViewById(R.id.footer);
	}
	
}
