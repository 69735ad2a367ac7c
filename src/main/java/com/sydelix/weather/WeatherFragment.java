/*
 * Shows one city's weather inside WeatherUIMain. The city and layout id are mirrored into the
 * fragment arguments so onCreate can read them back; onCreate also registers
 * FragmentUpdateReceiver on the activity until onDestroy. bindViews wires pull-to-refresh and
 * builds the current-condition view, and that build posts an AutoFetchRunnable and may push the
 * background through the listener. WeatherInfo from WeatherFetchTask goes through applyWeatherInfo
 * into a WeatherInfoEx. bindWeatherData then fills the text views, the switch and the hour
 * adapter, and broadcasts a weather update.
 */
package com.sydelix.weather;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sydelix.city.City;
import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.util.Analytics;
import com.sydelix.util.DateUtils;
import com.sydelix.util.DensityUtils;
import com.kk.data.provider.LunarUtils;
import com.sydelix.util.Logger;
import com.sydelix.util.UnitFormatter;
import com.sydelix.view.DividerItemDecoration;
import com.sydelix.view.SlideSwitch;
import com.sydelix.weather.adapter.HourForecastAdapter;
import com.sydelix.weather.data.WeatherInfoEx;
import com.kk.data.provider.WeatherTemplate;
import com.kk.weather.bean.WeatherInfo;

/**
 * 天气具体内容的界面
 */
@SuppressLint("ValidFragment")
public class WeatherFragment extends Fragment
                        implements PullToRefreshBase.OnPullEventListener,
                                    PullToRefreshBase.OnRefreshListener {

	private View rootView;
	
    /**
     * Listeners
     */
    WeatherUpdateListener listener;
    
	/**
	 * This is the last task started by fetchWeather. It lets a manual fetch be dropped while this
	 * task runs, and lets an automatic fetch cancel it.
	 */
	private WeatherFetchTask refreshTask;
	
    /**
     * 天气数据
     */
    WeatherInfoEx weatherData;

    /**
     * Read directly by the receiver and the fetch task. setCity also stores it in the arguments
     * bundle.
     */
    City city;
    
    /**
     * A value of 2 selects the alternate styling in bindCurrentCondition; any other value uses the
     * default.
     */
    int layoutId = 1;
    
    /**
     * Set by the constructor, onAttach or onCreate. It serves as the context for preferences,
     * resources, inflation and receiver registration.
     */
    WeatherUIMain activity; 
    
    /**
     * Registered in onCreate and unregistered in onDestroy, both on activity.
     */
    private BroadcastReceiver updateReceiver = new FragmentUpdateReceiver(this);
    
	private FrameLayout contentLayout;
	private View currentConditionView;
	/**
	 * 版权信息
	 */
	private TextView copyrightText;
	/**
	 * 农历信息
	 */
	private TextView lunarText;
	/**
	 * 当前气温
	 */
	private TextView temperatureText;
	/**
	 * 最低气温和最高气温
	 */
	private TextView tempLowText;
	private TextView tempHighText;
	/**
	 * 天气描述
	 */
	private TextView descriptionText;

	private TextView dressingText;

	private TextView humidityText;

	private TextView windText;

	private TextView aqiText;

	private TextView pressureText;

	private TextView sunriseText;

	private TextView sundownText;

	private SlideSwitch daySwitch;

	private View hourTopLine;

	/**
	 * Package-private so DaySwitchListener can swap it with hourFailedText and refresh
	 * hourAdapter.
	 */
	RecyclerView hourList;

	HourForecastAdapter hourAdapter;

	TextView hourFailedText;

	/**
	 * WeatherFetchTask starts and stops this view's refreshing state.
	 */
	PullToRefreshScrollView scrollView;

	/**
	 * The background mode sent to the listener. It is 0 or -1 from the isWeabg preference on a
	 * refreshing build, then the day 0 weather id once data is bound; FragmentUpdateReceiver
	 * resends it.
	 */
	int weatherMode;
	
	@SuppressWarnings("unused")
	public WeatherFragment() {
        super();
    }

    public WeatherFragment(WeatherUIMain activity, City city) {
        this();
        // The empty bundle is set before setCity and setLayoutId so both write into it. The layout
        // id starts from the saved preference, which defaults to 1.
        setArguments(new Bundle());
    	this.listener = activity;
    	this.activity = activity;
        setCity(city);
        setLayoutId(PrefsUtil.getInt(this.activity, "App.pref.layout.id", 1));
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Only a WeatherUIMain host replaces activity and listener; any other host leaves both
    	// fields as they were.
    	if(activity != null && activity instanceof WeatherUIMain){
    		this.activity = (WeatherUIMain)activity;
    		this.listener = this.activity;
    	}
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A retained fragment keeps its fields across configuration changes, and onCreate and
        // onDestroy are not rerun for them.
        setRetainInstance(true);
        
		Bundle args = getArguments();
		if (null != args) {
			City city = args.getParcelable("city");
			if (null != city) {
				setCity(city);
			}
			// The stored id is -1 when absent, and only a non-negative id replaces the current
			// layoutId.
			int id = args.getInt("layout", -1);
			if (id >= 0) {
				layoutId = id;
			}
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ygui.clock.updateui");
		filter.addAction("com.sydelix.source.changed");
		filter.addAction("com.sydelix.updatebgfosolid");
		filter.addAction("com.sydelix.updatebgfothemezip");
		filter.addAction("com.sydelix.temp.changed");
		filter.addAction("com.sydelix.layout.changed");
		// Falls back to the host activity when the constructor did not set one; registration is
		// skipped if there is still none.
		if(null == activity){
			activity = (WeatherUIMain) this.getActivity();
		}
		if(null != activity){
			activity.registerReceiver(updateReceiver, filter);
		}
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.weather_fragment, container, false);
    	return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
        // Must run first: it finds contentLayout and scrollView, which refreshCurrentCondition and
        // WeatherFetchTask use.
        bindViews(rootView);
        scrollView.requestLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
      super.onActivityCreated(savedState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void onResume() {
      super.onResume();
    }

    @Override
    public void onPause() {
      super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
      super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
		Logger.info(this, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
		Logger.info(this, "");
		
		if(null != activity){
			activity.unregisterReceiver(updateReceiver);
		}
		System.gc();
    }

	@Override
	public void onDetach() {
        super.onDetach();
		Logger.info(this, "");
	}
	
	@Override
	public void onPullEvent(PullToRefreshBase refreshView,
			PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
		// Only acts in the pull-to-refresh state. A stored refresh time above 0 becomes a relative
		// time in the label; otherwise the "none" text is shown.
		if (null != activity && null != city  && state == PullToRefreshBase.State.PULL_TO_REFRESH) {
			long last = CityWeatherManager.getRefreshTime(activity, city.getPostId());
			String simpleNone = String.format(activity.getString(R.string.pull_to_refresh_pull_sub_label),
					activity.getString(R.string.pull_to_refresh_pull_sub_label_none));
			String content = (last > 0) ? String.format(activity.getString(R.string.pull_to_refresh_pull_sub_label),
					DateUtils.getRelativeTime(activity.getResources(), last)) : simpleNone;
			scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(content);
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// A pull counts as a manual fetch, so it is reported to analytics and is ignored while
		// another fetch runs.
		fetchWeather(false);
	}
	
    private void bindViews(View view) {
		contentLayout = (FrameLayout) view.findViewById(R.id.drag_list);
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
		scrollView.setOnRefreshListener(this);
		scrollView.setOnPullEventListener(this);
		
		// Passing true makes this first build also send the background.
		refreshCurrentCondition(true);
	}
	
    @SuppressLint("InflateParams")
	void refreshCurrentCondition(boolean isRefresh) {
		if (null != contentLayout) {
			contentLayout.removeView(currentConditionView);
			currentConditionView = LayoutInflater.from(activity).inflate(R.layout.weather_current_condition_5, null);
            currentConditionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			bindCurrentCondition(currentConditionView, isRefresh);
			contentLayout.addView(currentConditionView);
		}
	}
	
	private void bindCurrentCondition(View view, boolean isRefresh) {
		copyrightText = (TextView) view.findViewById(R.id.copyright);
		lunarText = (TextView) view.findViewById(R.id.lunar_calendar);
		temperatureText = (TextView) view.findViewById(R.id.temperature);
		tempLowText = (TextView) view.findViewById(R.id.temp_low);
		tempHighText = (TextView) view.findViewById(R.id.temp_high);
		descriptionText = (TextView) view.findViewById(R.id.weather_description);
		dressingText = (TextView) view.findViewById(R.id.cur_dressing_index);
		humidityText = (TextView) view.findViewById(R.id.cur_air_humidity);
		windText = (TextView) view.findViewById(R.id.cur_wind_speed);
		aqiText = (TextView) view.findViewById(R.id.cur_aqi_tv);

		pressureText = (TextView) view.findViewById(R.id.cur_air_pressure);

		sunriseText = (TextView) view.findViewById(R.id.cur_sunrise);
		sundownText = (TextView) view.findViewById(R.id.cur_sundown);
		
		daySwitch = (SlideSwitch) view.findViewById(R.id.swit);
		
		hourTopLine = view.findViewById(R.id.hour_forecast_lv_topline);
		hourList = (RecyclerView) view.findViewById(R.id.hour_forecast_lv);
		hourFailedText = (TextView) view.findViewById(R.id.hour_forecast_failed);

		// INVISIBLE keeps the lunar line's space outside Chinese locales, so the layout does not
		// shift.
		if (WeatherTemplate.isChineseLocale(activity)) {
			lunarText.setVisibility(View.VISIBLE);
		} else {
			lunarText.setVisibility(View.INVISIBLE);
		}
		
		hourList.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		hourList.setLayoutManager(layoutManager);

		if (layoutId == 2) {
			// Layout 2 picks a different divider color; it is set before the decoration below is
			// constructed.
			DividerItemDecoration.setPaintColor(Color.parseColor("#40FFFFFF"));
		} else {
			DividerItemDecoration.setPaintColor(Color.parseColor("#D7D7D7"));
		}
		// Each rebuild adds the decoration to a newly inflated list, so decorations do not pile up
		// on one list.
		hourList.addItemDecoration(new DividerItemDecoration(activity,
				LinearLayoutManager.HORIZONTAL));

		// With no item views cached, hour items scrolled back into view are bound through the
		// adapter again.
		hourList.setItemViewCacheSize(0);

		LinearLayout secondLayout = (LinearLayout) view.findViewById(R.id.second_llt);
		// The default background is set first; layout 2 clears it to 0 below.
		secondLayout.setBackgroundColor(Color.parseColor("#FCFCFD"));

		// Layout 2 switches the sun labels to the shadow style and to transparent icons, bounded
		// from (1,1) to 30 dp.
		if (layoutId == 2) {
			hourTopLine.setBackgroundResource(R.color.fullscreen_divderColor);

			secondLayout.setBackgroundColor(0);
			
			sunriseText.setTextAppearance(activity, R.style.Label_Shadow);
			Drawable upDrawable = activity.getResources().getDrawable(R.drawable.icon_sunprise_transparent);
			upDrawable.setBounds(1, 1, DensityUtils.dpToPx(activity, 30), DensityUtils.dpToPx(activity, 30));
			sunriseText.setCompoundDrawables(upDrawable, null, null, null);
			
			sundownText.setTextAppearance(activity, R.style.Label_Shadow);
			Drawable downDrawable = activity.getResources().getDrawable(R.drawable.icon_sundown_transparent);
			downDrawable.setBounds(1, 1, DensityUtils.dpToPx(activity, 30), DensityUtils.dpToPx(activity, 30));
			sundownText.setCompoundDrawables(downDrawable, null, null, null);
			
		} 
		
		AutoFetchRunnable refresh = new AutoFetchRunnable(this);
		Handler handler = new Handler();
		// Posted 200 ms later on this thread's looper, so it runs after refreshCurrentCondition
		// has added the view.
		handler.postDelayed(refresh, 200);

		if (isRefresh) {
			// A true isWeabg preference sends -1, otherwise 0, until bindWeatherData replaces the
			// mode with the weather id.
			weatherMode = PrefsUtil.getBoolean(activity, "isWeabg", false) ? -1 : 0;
			if (null != listener) {
				listener.updateBackground((city != null ? city.getPostId() : ""), weatherMode);
			}
		}
	}
	
	private void setCity(City city) {
		this.city = city;
		Bundle args = getArguments();
		// Without an arguments bundle only the field changes.
		if (null != args) {
			args.putParcelable("city", this.city);
		}
	}
	
	
	/**
	 * FragmentUpdateReceiver calls this on layout broadcasts; like setCity, it keeps the value in
	 * the arguments for onCreate.
	 */
	void setLayoutId(int id) {
		this.layoutId = id;
		Bundle args = getArguments();
		if (null != args) {
			args.putInt("layout", this.layoutId);
		}
	}
	
	void applyWeatherInfo(WeatherInfo wi) {

		// The temperature unit preference defaults to Celsius. city must be set because its name
		// goes into the WeatherInfoEx.
		if (null != wi && !wi.isUnavailable()) {
			boolean isCelsius = PrefsUtil.getBoolean(activity, "setup.unit.temp", true);
			WeatherInfoEx weather = new WeatherInfoEx(activity, wi, city.getName(), isCelsius);

			bindWeatherData(weather);
		} else {
			if (null != activity) {
				ToastUtil.showShortToast(activity, getString(R.string.get_weatherifo_fail));
			}
		}
	}
	
	/**
	 * 切换温度单位后刷新
	 */
	final void refreshTempUnit() {
		// Reuses the stored data with the new unit flag rather than fetching again; before the
		// first bind it does nothing.
		if(null != weatherData){
			boolean isCelsius = PrefsUtil.getBoolean(activity, "setup.unit.temp", true);
			weatherData.setCelsius(isCelsius);
			bindWeatherData(weatherData);
		}
	}
	
	private void bindWeatherData(WeatherInfoEx weather) {
		if (null == weather) {
			return;
		}
		// Stored for DaySwitchListener, the receiver and refreshTempUnit before any view is
		// written.
		this.weatherData = weather;

		weatherMode = weather.getWeatherId(0);

		if (null != listener) {
			listener.updateBackground((city != null ? city.getPostId() : ""), weatherMode);
		}

		copyrightText.setText(DateUtils.getIssueTimeText(activity, weather.getForecastTime()) + " ");
		lunarText.setText(LunarUtils.getLunarText(activity));
		temperatureText.setText(weather.getTemp() + "°");
		// High and low are widened to include the current temperature, e.g. a temperature of 30
		// with a day 0 high of 28 shows 30 as the high.
		tempHighText.setText(Math.max(weather.getTemp(), weather.getTempHigh(0)) + "°");
		tempLowText.setText(Math.min(weather.getTemp(), weather.getTempLow(0)) + "°");

		descriptionText.setText(weather.getWeatherName(0));
		dressingText.setText(getDressingText(weather));
		humidityText.setText(weather.getHumidity() + "%");

		String windText = weather.getWind();
		// Full-width commas are turned into ASCII commas before splitting, and the second part is
		// shown. For example "a，b" shows b, and a string without a comma shows ??.
		windText = windText.replace("，", ",");
		String[] winds = windText.split(",");
		if (winds.length >= 2) {
			this.windText.setText(winds[1]);
		} else {
			this.windText.setText("??");
		}

		aqiText.setText("" + weather.getAqi());

		// A pressure of exactly 0 hides the field.
		if (0f == weather.getPressure()) {
			pressureText.setVisibility(View.GONE);
		} else {
			pressureText.setVisibility(View.VISIBLE);
			String pressure = UnitFormatter.getInstance().formatPressure(activity, weather.getPressure());
			pressureText.setText(pressure);
		}

		// If either value is 0 the product is 0 and both labels show --; otherwise each value is
		// formatted as a clock time from seconds.
		if (weather.getUpdateTime() * weather.getValidUntil() == 0) {
			sunriseText.setText("--");
			sundownText.setText("--");
		} else {
			sunriseText.setText(DateUtils.getClockTimeFromSeconds(weather.getUpdateTime()));
			sundownText.setText(DateUtils.getClockTimeFromSeconds(weather.getValidUntil()));
		}

		boolean showSwitch = PrefsUtil.getBoolean(activity, "App.pref.show.dayweather",
				false);
		// The stored flag false (the default) puts the switch in state true, and DaySwitchListener
		// writes the opposite flag on each change.
		daySwitch.setState(!showSwitch);
		daySwitch.setSlideListener(new DaySwitchListener(this));
		// A new adapter is built on each bind; swapAdapter with true removes and recycles the old
		// adapter's views.
		hourAdapter = new HourForecastAdapter(activity, weatherData);
		hourList.swapAdapter(hourAdapter, true);

		if (null != activity) {
			Intent intent = new Intent("com.ygui.weatherUpdate");
			activity.sendBroadcast(intent);
		}
	}
	
	/**
	 * While a fetch runs, a new manual fetch is dropped, and an automatic one cancels the running
	 * task and starts again. Only manual fetches are reported to analytics. The flag becomes the
	 * task's forceNotify, so automatic fetches skip the cache.
	 */
	void fetchWeather(boolean isAutoRefresh) {
		if(null != refreshTask && refreshTask.getStatus() == AsyncTask.Status.RUNNING){
			if(!isAutoRefresh){
				return;
			}else{
				refreshTask.cancel(true);
			}
		}
		if (!isAutoRefresh) {
			Analytics.reportCityEvent(activity, "Weather_update", city);
		}
		
		refreshTask = new WeatherFetchTask(this, isAutoRefresh);
		// Runs on the app's shared pool instead of AsyncTask's default serial executor.
		refreshTask.executeOnExecutor(App.THREAD_POOL);
	}
	
	private String getDressingText(WeatherInfoEx weather) {
		int temp = weather.getTemp();
		if (!weather.isCelsius()) {
			// Fahrenheit is converted with truncation, e.g. 82 becomes (82-32)/1.8 = 27.7, then
			// 27, which falls in the 24–27 band.
			temp = (int) ((temp - 32) / 1.8);
		}
		
		// When the fragment is not attached, empty text is returned.
		if(isAdded()){
			// The Celsius bands are 28 and up, 24–27, 21–23, 18–20, 15–17, 11–14, 6–10 and below
			// 6. Together they cover every int, so the final return is reached only when the
			// fragment is detached.
			if (temp >= 28) {
				return activity.getResources().getString(R.string.dressing_index1);
			} else if (temp >= 24 && temp < 28) {
				return activity.getResources().getString(R.string.dressing_index2);
			} else if (temp >= 21 && temp < 24) {
				return activity.getResources().getString(R.string.dressing_index3);
			} else if (temp >= 18 && temp < 21) {
				return activity.getResources().getString(R.string.dressing_index4);
			} else if (temp >= 15 && temp < 18) {
				return activity.getResources().getString(R.string.dressing_index5);
			} else if (temp >= 11 && temp < 15) {
				return activity.getResources().getString(R.string.dressing_index6);
			} else if (temp >= 6 && temp < 11) {
				return activity.getResources().getString(R.string.dressing_index7);
			} else if (temp < 6) {
				return activity.getResources().getString(R.string.dressing_index8);
			}
		}
		return "";
	}
}
