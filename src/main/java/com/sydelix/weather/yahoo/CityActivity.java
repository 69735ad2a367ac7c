/*
 * Lets the user pick a city, either by typing into a box that filters the adapter's list or by
 * starting a location lookup. applyPlace stores the chosen place and writes its name under the
 * "auto_location" preference. It then adds the city, broadcasts UI updates and closes the screen.
 * An empty "auto_location" means no city has been chosen yet, and several branches depend on it.
 */
package com.sydelix.weather.yahoo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.weather.BaseActivity;
import com.sydelix.city.City;
import com.kk.weather.yahoo.been.Place;
import com.umeng.analytics.MobclickAgent;

public class CityActivity extends BaseActivity implements TextWatcher,View.OnClickListener {
	private Handler handler=new Handler();
	private LocationHelper locationHelper;
	private ListView cityList;
	ImageView backButton;
	CityAdapter adapter;
	Button  locButton;
	private Filter filter;
	private EditText queryText;
	private ImageButton clearButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
	locationHelper = new LocationHelper(this);
	cityList=(ListView) findViewById(R.id.lv_cityList);
	cityList.setOnItemClickListener(new CityItemClickListener(this));
	adapter = new CityAdapter(this);
	cityList.setAdapter(adapter);
	cityList.setTextFilterEnabled(true);
	// Taken once from the adapter; filterList checks it for null before each use.
	filter=adapter.getFilter();
	queryText=(EditText) findViewById(R.id.queryCityText);
	clearButton=(ImageButton) findViewById(R.id.queryCityExit);
	clearButton.setOnClickListener(this);
	queryText.addTextChangedListener(this);
	locButton=(Button) findViewById(R.id.btn_loc);
	backButton=(ImageView) findViewById(R.id.back_image);
		backButton.setOnClickListener(this);
		locButton.setOnClickListener(this);
		// When PlaceStore reports locating is on, a lookup starts at once; with no network the
		// early return also skips the setHasCity check below.
		if(PlaceStore.isLocating(this)){
			if(!HttpUtil.isNetworkAvailable(this)) {
				ToastUtil.showShortToastRes(this, ((R.string.check_network)));
				return;
			}
			else {
				locationHelper.locate();
			}
		}
		// no city chosen yet
		if(PrefsUtil.getString(this, "auto_location","").length()==0)
			setHasCity(false);
				
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}



	/**
	 * The handler is created with the activity, so it posts to the thread that built it.
	 */
	public Handler getHandler() {
		return handler;
	}
	public void applyPlace(Place place) {
		
		// Without a network nothing is saved and the activity stays open.
		if(!HttpUtil.isNetworkAvailable(this))
			ToastUtil.showShortToastRes(this, ((R.string.check_network)));
		else {
		
			// Read before saving, so it shows the state before this choice: empty means a first
			// choice and only updatemainui2 is sent, otherwise updateui and updatemainui are sent.
			String location = PrefsUtil.getString(this, "auto_location", "");
			// A null place still sends the update broadcasts and finishes.
			if(place != null) {
				PlaceStore.save(this, place);
				PrefsUtil.putString(this, "auto_location", place.name);
	    		CityState.setChanged(this, true);
				City city = new City(place.getDisplayName(), place.woeId);
				city.setLatitude(place.latitude);
				city.setLongitude(place.longitude);
				addCity(city);
				Intent intent = new Intent("com.ygui.clock.setCity");
				sendBroadcast(intent);
			}
			if(location.length()==0)
				sendBroadcast(new Intent("com.sydelix.updatemainui2"));
			else{
				sendBroadcast(new Intent("com.ygui.clock.updateui"));
				sendBroadcast(new Intent("com.sydelix.updatemainui"));
			
			}
			finish();
			
		}
	}
	public boolean hasQueryText() {
		
		return queryText.getText().length() > 0;
	}
	private void showList() {
		if (cityList.getVisibility() == View.GONE)
			cityList.setVisibility(View.VISIBLE);

	}
	/**
	 * A non-empty query is filtered after trimming, so " Par " filters on "Par"; an empty box
	 * hides the list and resets the filter with null.
	 */
	private void filterList() {
		
		if (hasQueryText()) {
			
			if (filter != null)
				filter.filter(queryText.getText().toString().trim());
		} else {

			if (cityList.getVisibility() == View.VISIBLE)
				cityList.setVisibility(View.GONE);
			if (filter != null)
				filter.filter(null);
		}
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Runs before every edit, so the list reappears as soon as typing starts; filterList may
		// hide it again if the box ends up empty.
		showList();	
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s))
			clearButton.setVisibility(View.GONE);
		else
			clearButton.setVisibility(View.VISIBLE);
		filterList();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.queryCityExit:
				// Clearing fires onTextChanged, which hides this button and the list.
				queryText.setText("");
				break;
			case R.id.back_image:
				// With no city saved yet, finishweatherUIMain is broadcast before this screen
				// closes.
				if(PrefsUtil.getString(this, "auto_location", "").isEmpty()){
				Intent intent = new Intent("com.sydelix.finishweatherUIMain");
				sendBroadcast(intent);}
					finish();
			break;
			case R.id.btn_loc:
			if(!HttpUtil.isNetworkAvailable(this))
				ToastUtil.showShortToastRes(this, ((R.string.check_network)));
			else {
				locationHelper.locate();
			}
			break;
		default:
		}
	}
	@Override
	public void onBackPressed() {
		// While a lookup runs, Back only cancels it; a second press exits.
		if(locationHelper.isLocating())
			locationHelper.cancel();
		else{if(PrefsUtil.getString(this, "auto_location", "").isEmpty()){
		Intent intent = new Intent("com.sydelix.finishweatherUIMain");
		sendBroadcast(intent);}
		finish();
		}
	}

}
