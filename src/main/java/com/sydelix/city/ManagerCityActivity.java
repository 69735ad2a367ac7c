/*
 * Manages the saved cities in a drag-sortable grid. It loads them with getCityList, starts a
 * CityRefreshTask for them, and switches between a normal mode and an edit mode for reordering or
 * deleting cities. onCreate starts a refresh right away and onPause stops it; while a refresh
 * runs, the grid, the edit button and reordering are disabled. Confirming an edit rewrites
 * CityProvider.TMP_CITY_URI in the shown order and broadcasts the first city. A city added through
 * CityActivity comes back in onActivityResult, where the list is reloaded and a refresh starts for
 * that city alone.
 */
package com.sydelix.city;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.NetworkUtils;
import com.sydelix.view.DragSortGridView;
import com.sydelix.view.DragSortCallback;
import com.sydelix.weather.BaseActivity;
import com.sydelix.weather.CityProvider;
import com.sydelix.weather.data.WeatherInfoStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ManagerCityActivity extends BaseActivity implements View.OnClickListener {


	private DragSortGridView gridView;
	ManagerCityGridAdapter adapter;
	private ImageView backImage;
	ImageView refreshImage;
	private ImageView dividerImage;
	private ImageView editImage;
	private ImageView confirmImage;
	boolean sortEnabled = true;
	private CityRefreshTask refreshTask;
	HashMap cityMap = new HashMap(9);
	LayoutInflater inflater;
	List cityList;
	protected ContentResolver resolver;
    private DragSortCallback reorderListener = new ManagerCityListener(this);

	/**
	 * Static, so the refresh flag is shared across instances of this activity.
	 */
	static boolean refreshing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_manager_layout);
		resolver = getContentResolver();
		loadCityList();
		initViews();
		setRefreshing(true);

	}

	@Override
	protected void onPause() {
		super.onPause();
		setRefreshing(false);
	}

	private void loadCityList() {
	    cityList = getCityList();
	}

	private void initViews() {
		gridView = (DragSortGridView) findViewById(R.id.my_city);

		inflater = LayoutInflater.from(ManagerCityActivity.this);
		adapter = new ManagerCityGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnReorderingListener(reorderListener);
		gridView.setOnItemClickListener(new ManagerTabItemClickListener(this));

		backImage = (ImageView) findViewById(R.id.back_image);
		refreshImage = (ImageView) findViewById(R.id.refresh_city);
		dividerImage = (ImageView) findViewById(R.id.divider_line);
		editImage = (ImageView) findViewById(R.id.edit_city);
		confirmImage = (ImageView) findViewById(R.id.confirm_city);

		backImage.setOnClickListener(this);
		refreshImage.setOnClickListener(this);
		editImage.setOnClickListener(this);
		confirmImage.setOnClickListener(this);

        updateButtons();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_image:
				finish();
				break;
			case R.id.edit_city:
				toggleEditMode();
				break;
			case R.id.confirm_city:
				saveCityOrder();
				toggleEditMode();
				break;
			case R.id.refresh_city:
				if(HttpUtil.isNetworkAvailable(this))
                {
					setRefreshing(true);
				} else {
					ToastUtil.showShortToastRes(this, R.string.net_error);
				}
				break;
			case R.id.refresh_progress:
				setRefreshing(false);
				break;
		}
	}


	/**
	 * With true, any running task is cancelled and a new one is started without a specific city.
	 * With false, the grid selection is cleared, the task is cancelled and the refresh icon's
	 * animation stops. The edit button stays disabled while refreshing or with fewer than two
	 * cities.
	 */
	final void setRefreshing(boolean state) {
		refreshing = state;
		editImage.setEnabled(!refreshing && cityList.size() > 1);

		gridView.setEnabled(!refreshing);
		gridView.setOnReorderingListener(refreshing ? null : reorderListener);
		if (refreshing) {
			if (refreshTask != null) {
				refreshTask.cancel(true);
			}
			startRefresh((City) null);
		} else {
			adapter.setSelectedPosition(-1);
			if(refreshTask != null)
			{
				refreshTask.cancel(true);
				refreshImage.clearAnimation();
			}
		}
	}

	private void startRefresh(City city)
    {
		refreshTask = new CityRefreshTask(this, city);
		// Runs on the app's shared thread pool rather than the default serial executor.
		refreshTask.executeOnExecutor(App.THREAD_POOL);
	}

	final void toggleEditMode() {
      adapter.toggleEditMode();

      // Edit mode shows only the confirm button; leaving edit mode restores the refresh, divider
      // and edit buttons.
      if (adapter.editMode) {
          confirmImage.setVisibility(View.VISIBLE);
          refreshImage.setVisibility(View.INVISIBLE);
          dividerImage.setVisibility(View.INVISIBLE);
          editImage.setVisibility(View.INVISIBLE);
      } else {
          confirmImage.setVisibility(View.INVISIBLE);
          refreshImage.setVisibility(View.VISIBLE);
          dividerImage.setVisibility(View.VISIBLE);
          editImage.setVisibility(View.VISIBLE);
      }
      updateButtons();
	}

	private void saveCityOrder()
	{
	    // All rows are deleted and then reinserted in list order, so the table order becomes the
	    // order shown in the grid.
	    resolver.delete(CityProvider.TMP_CITY_URI, null, null);
        // With auto positioning on, the located city is moved to the front
        if (PrefsUtil.getBoolean(context, "setup.auto.position", true)
                && cityList.size() > 1)
        {
            for (Iterator iterator = cityList.iterator(); iterator.hasNext();)
            {
                City city = (City)iterator.next();
                if(city.isLocation())
                {
                    // The break right after the move is required, because using the iterator again
                    // after remove and add would throw ConcurrentModificationException.
                    cityList.remove(city);
                    cityList.add(0, city);
                    break;
                }
            }
        }

		for (Iterator iterator = cityList.iterator(); iterator.hasNext();) {
          City city = (City) iterator.next();
		ContentValues  contentvalues = new ContentValues();
          if (city != null) {
              contentvalues.put("name", city.getName());
              contentvalues.put("postID", city.getPostId());
              contentvalues.put("refreshTime", city.getRefreshTime());
              contentvalues.put("isLocation", city.isLocation() ? 1 : 0);
			contentvalues.put("latitude",city.getLatitude());
			contentvalues.put("longitude",city.getLongitude());
              resolver.insert(CityProvider.TMP_CITY_URI, contentvalues);
          }
      }

        Intent intent = new Intent("com.ygui.clock.setCity");
        // Listeners receive the first city, which is the located one when auto positioning moved
        // it above.
        intent.putExtra("city",(Parcelable) cityList.get(0));
        context.sendBroadcast(intent);
		}

	void deleteCity(int position)
	{
	    // Removes the city's row by postID and overwrites its stored weather entry, then reloads
	    // the grid and leaves edit mode.
	    City city = adapter.getCity(position);
	    if(city != null)
	    {
	        resolver.delete(CityProvider.TMP_CITY_URI, "postID=?", new String[] {city.getPostId()});
	        WeatherInfoStore.putPref(this, city.getPostId(), "");
	        reloadCities(false);
	        toggleEditMode();
	    }
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK is the result CityActivity sets after adding a city.
        if(requestCode == 0 &&  resultCode == RESULT_OK)
        {
            reloadCities(true);
            City city = data.getParcelableExtra(CityActivity.cityExtraKey);
            if(city != null)
            {
                // Network type 0 gets the network-error toast instead of a refresh; any other type
                // starts a refresh for the new city only.
                if(NetworkUtils.getNetworkType(this) == 0)
                {
                    ToastUtil.showShortToastRes(this, R.string.net_error);
                    return;
                }else{
                    startRefresh(city);
                }
            }
        }
    }

    private void reloadCities(boolean warn)
    {
        cityList = getCityList();

        // Only the reload after an add warns, and only when more than nine cities are saved.
        if(warn && cityList.size() > 9)
            ToastUtil.showLongToastRes(this, R.string.city_max_toast);
        adapter.notifyDataSetChanged();
        updateButtons();
    }
    
    private void updateButtons()
    {
        // Editing and refreshing are enabled only with at least two saved cities.
        editImage.setEnabled(cityList.size() > 1);
        refreshImage.setEnabled(cityList.size() > 1);
    }
}
