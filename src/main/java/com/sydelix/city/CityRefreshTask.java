/*
 * Refreshes weather on a background thread, for either one city or every entry of the manager's
 * list. The adapter's selected position marks the entry being loaded, and the refresh icon spins
 * until completion. Fetched weather goes into the activity's cityMap keyed by post id, which the
 * grid reads when binding cells.
 */
package com.sydelix.city;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

import com.sydelix.launcherclock.R;
import com.kk.weather.bean.WeatherInfo;

import java.util.List;

final class CityRefreshTask extends AsyncTask<Void, Integer, WeatherInfo> {

	final ManagerCityActivity activity;

	private int currentIndex = -1;

	private City city;

	@Override
	protected WeatherInfo doInBackground(Void... params) {
		return fetchWeather(params);
	}

	@Override
	protected void onPostExecute(WeatherInfo result) {
		onWeatherFetched(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	/**
	 * A null city means refresh all. A city not in the list gives indexOf -1, which matches no
	 * cell.
	 */
	public CityRefreshTask(ManagerCityActivity activity, City city) {
		this.activity = activity;
		this.city = city;
		currentIndex = 0;
		if (null != city) {
			currentIndex = activity.cityList.indexOf(city);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.adapter.setSelectedPosition(currentIndex);
		activity.refreshImage.clearAnimation();
		activity.refreshImage.startAnimation(AnimationUtils.loadAnimation(
				activity.context, R.anim.refresh_rotate));
	}

	protected WeatherInfo fetchWeather(Void... params) {
		if (null != city) {
			WeatherInfo weather = activity.loadWeatherInfo(city, false);
			if (weather != null && !weather.isUnavailable()) {
				try {
					activity.cityMap.put(city.getPostId(), weather);
				} catch (Exception e) {
				}
			}
			return weather;
		} else {
			WeatherInfo weather = null;
			// Null entries, such as the grid's add placeholder, are skipped but still advance the
			// counter published as progress. The second loadWeatherInfo argument is the negation
			// of sortEnabled, and the flag is cleared after one full pass.
			for (City city : (List<City>) activity.cityList) {
				currentIndex++;
				if (city != null) {
					weather = activity.loadWeatherInfo(city,
							!activity.sortEnabled);
					if (weather != null && !weather.isUnavailable()) {
						try {
							activity.cityMap.put(city.getPostId(), weather);
						} catch (Exception e) {
						}
					}
				}
				this.publishProgress(currentIndex);
			}
			activity.sortEnabled = false;
		}
		return null;
	}

	protected void onWeatherFetched(WeatherInfo result) {
		// Setting the position to -1 clears the loading marker from every cell.
		currentIndex = -1;
		activity.adapter.setSelectedPosition(currentIndex);
		activity.setRefreshing(false);
		activity.refreshImage.clearAnimation();
		super.onPostExecute(result);
	}

	protected void updateProgress(Integer... progress) {
		super.onProgressUpdate(progress);
		activity.adapter.setSelectedPosition(progress[0]);
	}

}
