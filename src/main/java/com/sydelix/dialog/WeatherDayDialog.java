/*
 * Dialog that shows one forecast day from a WeatherInfoEx: date and weekday, temperature range,
 * weather name, wind and a tinted icon. The constructor stores the data and day index. onCreate
 * inflates the layout and calls bindViews to fill it. show refuses to open, showing a toast
 * instead, when the data is null.
 */
package com.sydelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.util.DateUtils;
import com.kk.data.provider.WeatherTemplate;
import com.sydelix.util.WeatherIconUtil;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.weather.data.WeatherInfoEx;

public class WeatherDayDialog extends Dialog{
	private TextView dateView;
	private TextView tempView;
	private TextView weatherView;
	private TextView windView;
	private ImageView iconView;
	private WeatherInfoEx weatherData;
	private  Context context;
	private int dayIndex;
	
	public WeatherDayDialog(Context context, WeatherInfoEx weatherData,int dayIndex) {
		super(context, R.style.Dialog_NoShadow);
		this.context = context;
		this.weatherData = weatherData;
		this.dayIndex = dayIndex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weatherinfo_day);
		
		bindViews();
	}

	private void bindViews(){
		dateView = (TextView)findViewById(R.id.weatherinfo_day_date);
		tempView = (TextView)findViewById(R.id.weatherinfo_day_temp);
		weatherView=(TextView)findViewById(R.id.weatherinfo_day_weather);
		windView = (TextView)findViewById(R.id.weatherinfo_day_wind);
		iconView = (ImageView)findViewById(R.id.weatherinfo_day_icon);
		
		// One color, derived from that day's weather id, tints the date, the temperature and the
		// icon background.
		int color = WeatherIconUtil.getWeatherColor(weatherData.getWeatherId(dayIndex));
		// The asset font is loaded again each time the views are bound.
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/AOVELSANS.TTF");
		long time = weatherData.getDayWeather(dayIndex).getTime();

		// Full date, two spaces, then the weekday. The weekday comes from dayIndex through
		// getWeekdayByOffset, not from the time value above.
		dateView.setText(DateUtils.getFullDateFromSeconds(time) + "  " + 
						 DateUtils.getWeekdayByOffset(WeatherTemplate.isChineseLocale(context), 
								 					  dayIndex, "星期"));
		dateView.setTextColor(color);
		tempView.setTypeface(typeFace);
		tempView.setTextColor(color);
		// Range text followed by a degree sign, with no unit letter.
		tempView.setText(weatherData.getTempRange(dayIndex) + "°");
		weatherView.setText(weatherData.getWeatherName(dayIndex));
		// Wind direction text, a space, then speed with a fixed km/h label.
		windView.setText(weatherData.getDayWeather(dayIndex).getWind().getDirectionText(context) 
						 + " " + weatherData.getDayWeather(dayIndex).getWind().getSpeed() + "km/h");
		// circle_bg is set first, then cast to GradientDrawable to tint it; the cast requires that
		// drawable to be a shape drawable.
		iconView.setBackgroundResource(R.drawable.circle_bg);
		((GradientDrawable)(iconView.getBackground())).setColor(color);
		// CENTER places the icon at its own size, unscaled, inside the circle.
		iconView.setScaleType(ImageView.ScaleType.CENTER);
		iconView.setImageResource(WeatherIconUtil.getIconResource(context, weatherData.getWeatherId(dayIndex), false));
		
	}
	
	
	@Override
	public void show() {
		// This is the only null check on weatherData. bindViews, which onCreate runs during
		// super.show, dereferences it, so skipping super.show avoids that. The toast lasts 1500
		// ms.
		if(weatherData==null)
		{			
			ToastUtil.showToast(context, "获取数据失败，请尝试刷新！", 1500);
		}
		else
		{
			super.show();
		}
	}
	
}
