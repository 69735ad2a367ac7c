/*
 * Click handler that opens the help screen from the stored context and then reports an analytics
 * event; the new-task flag lets startActivity work when that context is not an Activity.
 */
package com.sydelix.online;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sydelix.util.Analytics;
import com.sydelix.weather.activities.HelpActivity;

final class HelpButtonListener implements View.OnClickListener {

	
	final Context context;

	HelpButtonListener(Context context){

		this.context = context;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(context, HelpActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		Analytics.reportEvent(context, "Widget_theme_go_help", 1, "TYPE","apply");
	}

}
