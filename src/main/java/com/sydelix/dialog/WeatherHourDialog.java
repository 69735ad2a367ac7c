/*
 * Dialog for one hourly forecast entry. It shows the date and weekday from the entry's time, the
 * temperature, description, wind, humidity, and the temperature range of the day that hour falls
 * on. The constructor stores the data and hour index; onCreate binds the views through bindViews.
 * show declines with a toast when the data is null.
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

public class WeatherHourDialog extends Dialog{
	private TextView dateView;
	private TextView tempView;
	private TextView weatherView;
	private TextView windView;
	private TextView humidityView;
	private TextView tempRangeView;
	private ImageView iconView;
	private WeatherInfoEx weatherData;
	private int hourIndex;
	private Context context;
	
	
	public WeatherHourDialog(Context context, WeatherInfoEx weatherData,int hourIndex) {
		super(context, R.style.Dialog_NoShadow);
		this.context = context;
		this.weatherData = weatherData;
		this.hourIndex = hourIndex;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weatherinfo_hour);
		
		bindViews();
	}

	private void bindViews(){
		dateView = (TextView)findViewById(R.id.weatherinfo_hour_date);
		tempView = (TextView)findViewById(R.id.weatherinfo_hour_temp);
		weatherView=(TextView)findViewById(R.id.weatherinfo_hour_weather);
		windView = (TextView)findViewById(R.id.weatherinfo_hour_wind);
		humidityView = (TextView)findViewById(R.id.weatherinfo_hour_humidity);
		tempRangeView = (TextView)findViewById(R.id.weatherinfo_hour_temprange);
		iconView = (ImageView)findViewById(R.id.weatherinfo_hour_icon);
		
		// The color comes from the hour entry's base icon code and tints the date, the temperature
		// and the icon circle.
		int color = WeatherIconUtil.getWeatherColor(weatherData.getBaseIconCode(hourIndex));
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/AOVELSANS.TTF");
		
		dateView.setTextColor(color);
		// Unlike the day dialog, the weekday is computed from the entry's own time with
		// getWeekdayOfTime.
		dateView.setText(DateUtils.getFullDateFromSeconds(weatherData.getBaseTimeAt(hourIndex)) + "  " +
						 DateUtils.getWeekdayOfTime(WeatherTemplate.isChineseLocale(context), 
								 					  weatherData.getBaseTimeAt(hourIndex), "星期"));
		tempView.setTypeface(typeFace);
		tempView.setTextColor(color);
		// The int cast truncates toward zero: 21.7 shows as 21° and -3.6 as -3°.
		tempView.setText((int)weatherData.getBaseTemperature(hourIndex) + "°");
		weatherView.setText(weatherData.getBaseDescription(hourIndex));
		// Wind text and speed joined by a space, with a fixed km/h label.
		windView.setText(weatherData.getBaseWind(hourIndex) + " " + weatherData.getBaseWindSpeed(hourIndex) + "km/h");
		
		String humidity = context.getResources().getString(R.string.humidity);
		humidityView.setText(humidity + " " + weatherData.getBaseHumidity(hourIndex) + "%");
		// The base time is in seconds; multiplying by 1000L keeps the arithmetic in long, since
		// 1,700,000,000 × 1000 overflows int. The resulting day offset picks which day's range is
		// shown.
		int dayOffset = DateUtils.getDayOffset(weatherData.getBaseTimeAt(hourIndex) * 1000L);
		tempRangeView.setText(weatherData.getTempRange(dayOffset) + "°");
		
		// circle_bg must be a GradientDrawable for the cast on the next line to work.
		iconView.setBackgroundResource(R.drawable.circle_bg);
		((GradientDrawable)(iconView.getBackground())).setColor(color);
		// CENTER draws the icon unscaled in the middle of the circle.
		iconView.setScaleType(ImageView.ScaleType.CENTER);
		iconView.setImageResource(WeatherIconUtil.getIconResource(context, weatherData.getBaseIconCode(hourIndex), false));
	}	
	
	@Override
	public void show() {
		// bindViews runs inside super.show on first creation and dereferences weatherData, so the
		// null case shows a 1500 ms toast instead of opening.
		if(weatherData==null)
		{			
			ToastUtil.showToast(context, "获取数据失败，请尝试刷新！", 1500);
		}else{
			super.show();
		}
	}
}
