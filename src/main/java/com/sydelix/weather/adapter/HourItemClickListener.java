/*
 * Opens a detail dialog for the tapped forecast cell: WeatherDayDialog in daily mode and
 * WeatherHourDialog otherwise, passing the adapter's context, the forecast and the holder's
 * current position.
 */
package com.sydelix.weather.adapter;

import android.view.View;

import com.sydelix.dialog.WeatherDayDialog;
import com.sydelix.dialog.WeatherHourDialog;
import com.sydelix.sdk.util.PrefsUtil;

class HourItemClickListener implements View.OnClickListener {

	final HourViewHolder holder;
	
	final HourForecastAdapter adapter;
	
	HourItemClickListener(HourViewHolder holder, HourForecastAdapter adapter){
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		// -1 is RecyclerView's NO_POSITION, meaning the holder is not bound to a row (for example
		// during removal), so the tap is ignored.
		if(holder.getAdapterPosition() != -1){
			if(PrefsUtil.getBoolean(this.holder.adapter.context, "App.pref.show.dayweather", false)){
				new WeatherDayDialog(this.holder.adapter.context,this.holder.adapter.forecast,this.holder.getAdapterPosition()).show();
			}else{
				new WeatherHourDialog(this.holder.adapter.context,this.holder.adapter.forecast,this.holder.getAdapterPosition()).show();
			}			
		}
	}

}
