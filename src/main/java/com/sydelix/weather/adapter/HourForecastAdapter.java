/*
 * Shows forecast cells from a WeatherInfoEx in one of two modes, chosen on every call by the
 * boolean preference "App.pref.show.dayweather". Daily cells show a weekday, an icon and a
 * temperature range; hourly cells show a clock time, a month-day, an icon and a temperature.
 * onCreateViewHolder builds HourViewHolder cells, onBindViewHolder fills each cell and slides it
 * up into place, and onViewDetachedFromWindow stops that animation.
 */
package com.sydelix.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.kk.data.provider.WeatherTemplate;
import com.sydelix.util.DateUtils;
import com.sydelix.util.WeatherIconUtil;
import com.sydelix.weather.data.WeatherInfoEx;

public class HourForecastAdapter extends Adapter<ViewHolder> {

	public HourForecastAdapter(Context context, WeatherInfoEx forecast) {
		this.context = context;
		this.forecast = forecast;
	}

	// Context
	Context context;

	// Data
	WeatherInfoEx forecast;

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// The preference is read on every call, so the count switches with it, while cells that
		// are already bound keep the old mode until they are bound again.
		if (PrefsUtil
				.getBoolean(context, "App.pref.show.dayweather", false)) {
			return forecast.getDayCount();
		} else {
			return forecast.getHourCount();
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		HourViewHolder hourHolder = (HourViewHolder) holder;

		if (PrefsUtil
				.getBoolean(context, "App.pref.show.dayweather", false)) {
			hourHolder.header.setText(DateUtils.getWeekdayByOffset(
					WeatherTemplate.isChineseLocale(context), position, "周"));
			// INVISIBLE rather than GONE keeps the sub-header's space in the layout, so daily
			// cells keep the same shape as hourly ones.
			hourHolder.viceHeader.setVisibility(View.INVISIBLE);
			hourHolder.icon.setImageResource(WeatherIconUtil.getIconResource(
					context, forecast.getWeatherId(position), false));
			hourHolder.footer.setTextColor(0xFFB1B1B1);
			hourHolder.footer.setText(forecast.getTempRange(position) + "°");
		} else {
			hourHolder.header.setText(DateUtils.getClockTimeFromSeconds(forecast
					.getBaseTimeAt(position)));
			hourHolder.viceHeader.setVisibility(View.VISIBLE);
			hourHolder.viceHeader.setTextColor(0xFFB1B1B1);
			hourHolder.viceHeader.setText(DateUtils
					.getMonthDayFromSeconds(forecast.getBaseTimeAt(position)));
			hourHolder.icon.setImageResource(WeatherIconUtil.getIconResource(
					context, forecast.getBaseIconCode(position), false));
			hourHolder.footer.setTextColor(0xFF9F9F9F);
			// The cast truncates toward zero, so 21.8 shows as 21° and -3.6 shows as -3°.
			hourHolder.footer.setText((int) forecast.getBaseTemperature(position)
					+ "°");
		}

		// Only layout id 2 (default 1) gets shadowed header and footer text and a translucent
		// white sub-header; this runs after the mode branch, so its sub-header color overrides the
		// one set there.
		if (PrefsUtil.getInt(context,
				"App.pref.layout.id", 1) == 2) {
			hourHolder.header.setTextAppearance(context, R.style.Label_Shadow);
			hourHolder.viceHeader.setTextColor(0x99FFFFFF);
			hourHolder.footer.setTextAppearance(context, R.style.Label_Shadow);
		}

		playEnterAnimation((HourViewHolder) holder);
	}

	private void playEnterAnimation(ViewHolder holder) {
		View view = holder.itemView;
		// The cell starts one full height below its final place and moves up to 0 over 300 ms,
		// slowing near the end; a 120 px cell starts 120 px down. Height is 0 before the first
		// layout, so a fresh cell may not visibly move.
		Animation a = new TranslateAnimation(0, 0, view.getHeight(), 0);
		a.setInterpolator(new DecelerateInterpolator());
		a.setDuration(300);
		view.startAnimation(a);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.hour_forecast_item, null);
		// The width wraps the content and the height fills the parent; the params are set here
		// because inflating with a null parent drops the layout root's own params.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return new HourViewHolder(this, view);
	}

	@Override
	public void onViewDetachedFromWindow(ViewHolder holder) {
		// Clears any running enter animation so that a cell detached mid-slide does not keep
		// animating when it is reused.
		holder.itemView.clearAnimation();
	}

}
