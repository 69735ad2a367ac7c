/*
 * Lets the user pick one of two weather layouts from a grid. A pick stores its 1-based id in the
 * layout preference, broadcasts a layout-changed intent with that id, logs an event and closes the
 * screen. A receiver registered in onCreate and removed in onDestroy listens for a close
 * broadcast. The saved id is read again on every resume.
 */
package com.sydelix.weather.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class LayoutActivity extends
		com.way.ui.swipeback.SwipeBackActivity implements OnClickListener,
		OnItemClickListener {
	private ImageView backImage;
	private TextView titleText;
	private TextView okText;
	private GridView layoutGrid;
	List layouts;
	/**
	 * Loaded in onResume; onItemClick uses a local variable with the same name, so a pick does not
	 * change this field.
	 */
	int layoutId;
	LayoutInflater inflater;

	BroadcastReceiver receiver = new CloseLayoutReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout);
		IntentFilter filter = new IntentFilter(
				"com.sydelix.closelayout");
		// Paired with unregisterReceiver in onDestroy, so the receiver stays registered for the
		// activity's whole lifetime.
		registerReceiver(receiver, filter);
		initLayouts();
		initViews();
	}

	@Override
	protected void onResume() {
		// Defaults to 1, the first layout's id, when nothing has been saved yet.
		layoutId = PrefsUtil.getInt(context, "App.pref.layout.id", 1);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);

		backImage = (ImageView) findViewById(R.id.bar_back_iv);
		titleText = (TextView) findViewById(R.id.bar_title_tv);
		layoutGrid = (GridView) findViewById(R.id.weather_layout_gv);
		backImage.setOnClickListener(this);
		titleText.setText(R.string.sidebar_layout);
		layoutGrid.setAdapter(new LayoutAdapter(this));
		layoutGrid.setOnItemClickListener(this);
		okText = (TextView) findViewById(R.id.bar_ok_tv);
		okText.setOnClickListener(this);
	}

	private void initLayouts() {
		layouts = new ArrayList();
		// The add order sets grid positions: position 0 is layout id 1 and position 1 is layout id
		// 2.
		layouts.add(new LayoutItem(this,
				getString(R.string.WeatherLayout1),
				R.drawable.layout_half_selected, R.drawable.layout_half_unselect));
		layouts.add(new LayoutItem(this,
				getString(R.string.WeatherLayout2),
				R.drawable.layout_full_selected, R.drawable.layout_full_unselect));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_back_iv:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The position is shifted to a 1-based id; for example, tapping the second cell (position
		// 1) stores and broadcasts 2.
		int layoutId = position + 1;
		PrefsUtil.putInt(context, "App.pref.layout.id", layoutId);
		Intent intent = new Intent(
				"com.sydelix.layout.changed");
		// The same key is used for both the preference and the extra, so a receiver gets the id
		// without reading preferences.
		intent.putExtra("App.pref.layout.id", layoutId);
		Analytics.reportEvent(context, "bg_style", layoutId, "Layout",
				layoutId);
		sendBroadcast(intent);
		finish();
	}

}
