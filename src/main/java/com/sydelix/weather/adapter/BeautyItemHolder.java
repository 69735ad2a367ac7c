/*
 * Holds one popup row's label and icon views, stored as the row's tag by BeautyPopupAdapter.
 */
package com.sydelix.weather.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BeautyItemHolder {

	BeautyPopupAdapter adapter;
	
	public BeautyItemHolder(BeautyPopupAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView label;
	ImageView icon;
	
}
