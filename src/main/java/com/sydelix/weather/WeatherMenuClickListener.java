/*
 * Maps taps on the menu list to activities: position 0 opens SkinListMain, 1 opens WeatherBgMain
 * and 2 opens LayoutActivity, each started from the owner with its context.
 */
package com.sydelix.weather;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydelix.online.SkinListMain;
import com.sydelix.online.WeatherBgMain;
import com.sydelix.weather.activities.LayoutActivity;

class WeatherMenuClickListener implements AdapterView.OnItemClickListener {

	WeatherMenuClickListener(WeatherUIMain main){
		this.main = main;
	}
	
	@Override
	public void onItemClick(AdapterView adapter, View view, int index, long id) {
		if(index == 0){
			main.startActivity(new Intent(main.context,SkinListMain.class));
		}else if(index ==1){
			main.startActivity(new Intent(main.context,WeatherBgMain.class));
		}else if(index == 2){
			main.startActivity(new Intent(main.context,LayoutActivity.class));
		}
		// This runs for every position, including ones past 2 that start nothing, so the owner's
		// popup closes after any tap; the null check skips it when no popup is set.
		if (null != main.popupWindow){
			main.popupWindow.dismiss();
		}
		
	}
	
	final WeatherUIMain main;
	
}
