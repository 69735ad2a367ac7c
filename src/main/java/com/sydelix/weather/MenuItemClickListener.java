package com.sydelix.weather;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydelix.plugin.AppListActivity;
import com.sydelix.util.Analytics;
import com.sydelix.weather.activities.AboutActivity;
import com.sydelix.weather.activities.FeedbackActivity;
import com.sydelix.weather.activities.HelpActivity;
import com.sydelix.weather.activities.SettingUpActivity;

/**
 *	菜单项点击监听器
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

	
	final WeatherUIMain activity;
	
	MenuItemClickListener(WeatherUIMain activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		final ConditionCodes info = activity.sideMenuAdapter.itemAt(position);
		// A non-zero titleId is a string resource id for the reported name. A lookup failure is
		// caught so the click still proceeds.
		if (info.titleId != 0) {
			try {
				Analytics.reportEvent(activity.context, "Menu_item", 1, "ID", info.code, "Name",
						activity.getString(info.titleId));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Analytics.reportEvent(activity.context, "Menu_item", 1, "ID", info.code, "Name", info.label);
		}

		// Category rows (rowType 1) open the activity matching their code and become the selected
		// item. A category code without a match is only selected. All other items go to
		// activity.handleMenuAction.
		if (info.rowType == 1) {
			if (info.code == 2048) {
				Intent intent = new Intent(activity.context, FeedbackActivity.class);
				activity.startActivity(intent);
			} else if (info.code == 4096){// 帮助
                Intent intent = new Intent(activity.context, HelpActivity.class);
                activity.startActivity(intent);
            } else if (info.code == 8192) { // 跳转到应用推荐
				Intent i = new Intent(activity.context, AppListActivity.class);
				activity.startActivity(i);
			} else if (info.code == 16384) {
				Intent intent = new Intent(activity.context, AboutActivity.class);
				activity.startActivity(intent);
			} else if( info.code==1024 ){
			    Intent intent = new Intent(activity.context, SettingUpActivity.class);
			    activity.startActivity(intent);
			}
			activity.sideMenuAdapter.toggleCategory(info.code);
		} else {
			activity.handleMenuAction(position, info);
		}

	}
}
