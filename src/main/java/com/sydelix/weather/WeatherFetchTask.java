/*
 * Loads weather for the fragment's city on the app thread pool and shows the outcome on the main
 * thread. onPreExecute starts the pull-to-refresh spinner, and doInBackground asks the activity
 * for the data. onPostExecute stops the spinner, shows a status toast and passes usable data to
 * WeatherFragment.applyWeatherInfo.
 */
package com.sydelix.weather;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.kk.weather.bean.WeatherInfo;

/**
 * 天气更新异步任务
 */
class WeatherFetchTask extends AsyncTask<Void,Void,WeatherInfo> {

	final WeatherFragment fragment;
	boolean forceNotify;
	/**
	 * fetchWeather passes its isAutoRefresh flag as forceNotify. Automatic fetches therefore skip
	 * the cache and may notify, while fetchWeather(false) allows cached data.
	 */
	boolean useCache;
	
	public WeatherFetchTask(WeatherFragment fragment, boolean forceNotify){
		this.fragment = fragment;
		this.forceNotify = forceNotify;
		useCache = !forceNotify;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		fragment.scrollView.setRefreshing(true);
	}
	
	
	@Override
	protected WeatherInfo doInBackground(Void... params) {

		WeatherInfo wi = null;
		
		if (null != fragment.activity && fragment.city != null) {
			try {
				wi = fragment.activity.loadWeatherInfo(fragment.city, useCache);
				Log.d("WeatherDebug", "the current weather is: " + wi.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return wi;
	}

	@Override
	protected void onPostExecute(WeatherInfo result) {
		super.onPostExecute(result);
		
		// The spinner stops even when the early return below is taken.
		fragment.scrollView.onRefreshComplete();
		// Returns when the activity or the city is missing.
		if (null == fragment.activity || fragment.city == null) {
			return;
		}

		if (result == null || result.isUnavailable()) {
			// The failure toast shows only when the network is down; with a network but no usable
			// data, no toast appears here.
			if (!HttpUtil.isNetworkAvailable(fragment.getActivity())) {
				ToastUtil.showShortToast(fragment.activity, fragment.activity.getString(R.string.refresh_failure) + " " 
						+ fragment.city.getName());
			}
		} else {
			// Data that arrives while the network is down shows the check-network toast instead of
			// the success toast, but it is still applied.
			if (!HttpUtil.isNetworkAvailable(fragment.activity)) {
				ToastUtil.showShortToastRes(fragment.activity, R.string.check_network);
			} else {
				ToastUtil.showShortToast(fragment.activity,
						fragment.activity.getString(R.string.get_weatherinfo_scuessed));
			}
			fragment.applyWeatherInfo(result);
			if (forceNotify) {
				// Sent only for automatic fetches and only when the stored value is not 2;
				// MainEventReceiver answers it with scheduleRefresh(10).
				if (PrefsUtil.getInt(fragment.activity, "App.pref.beauty.notify", 0) != 2) {
					fragment.activity.sendBroadcast(new Intent("show_color_dialog_or_snackbar"));
				}
			}
		}
	}
}
