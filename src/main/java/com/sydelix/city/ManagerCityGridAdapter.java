/*
 * Adapts the manager activity's shared city list to a grid of city cells plus an add cell. A null
 * entry at the end of the list stands for the add cell. It is kept while not in edit mode and the
 * list has fewer than nine entries, and it is removed in edit mode. Cells read weather from
 * cityMap by post id.
 */
package com.sydelix.city;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.WeatherIconUtil;
import com.sydelix.weather.data.WeatherInfoEx;
import com.kk.weather.bean.WeatherInfo;

class ManagerCityGridAdapter extends BaseAdapter {

	final ManagerCityActivity activity;

	/**
	 * When true, the add placeholder is removed and delete buttons show on every cell except the
	 * first.
	 */
	boolean editMode;

	/**
	 * -1 matches no cell; CityRefreshTask moves this to the city whose weather is loading.
	 */
	private int selectedPosition = -1;// 选中的位置

	public ManagerCityGridAdapter(ManagerCityActivity activity) {
		super();
		this.activity = activity;
		// Adds the placeholder once at construction; notifyDataSetChanged keeps it in step
		// afterwards.
		if (activity.cityList.size() < 9) {
			activity.cityList.add(null);
		}
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// Checks the last entry, using index 0 when the list is empty. Outside edit mode with 8
		// cities and no placeholder, getCount is 8 < 9 and the last entry is non-null, so a null
		// is appended for 9 entries; with 9 cities nothing is appended. In edit mode a trailing
		// null is removed.
		int index = getCount() - 1 < 0 ? 0 : getCount() - 1;
		if (editMode) {
			if (!activity.cityList.isEmpty()
					&& null == activity.cityList.get(index)) {
				activity.cityList.remove(index);
			}
		} else {
			if (activity.cityList.isEmpty()
					|| (null != activity.cityList.get(index) && getCount() < 9)) {
				activity.cityList.add(null);
			}
		}
		super.notifyDataSetChanged();
	}

	public void toggleEditMode() {
		editMode = !editMode;
		notifyDataSetChanged();
	}

	/**
	 * Only reorders the list; the caller must refresh the grid, as onReorderEnd does.
	 */
	public void moveCity(int from, int to) {
		if (from != to) {
			City city = (City) activity.cityList.remove(from);
			activity.cityList.add(to, city);
		}
	}

	@Override
	public int getCount() {
		return activity.cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	public City getCity(int position) {
		return (City) activity.cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the null add placeholder and type 0 a real city; getViewTypeCount must stay 2
		// to match.
		return getCity(position) == null ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemViewHolder holder = null;
		View view = null;
		int type = getItemViewType(position);
		// The holder is stored under a tag key offset by the type. A recycled view of the other
		// type therefore has no holder under this key, and a fresh layout is inflated.
		if (convertView == null
				|| convertView.getTag(R.id.city_manager_grid_item + type) == null) {
			switch (type) {
			case 0:
				view = activity.inflater.inflate(
						R.layout.city_manger_grid_item_normal, parent, false);
				break;
			case 1:
				view = activity.inflater.inflate(
						R.layout.city_manger_grid_item_add, parent, false);
				break;
			default:
				break;
			}
			holder = createHolder(view);
			view.setTag(R.id.city_manager_grid_item + type, holder);
		} else {
			view = convertView;
			holder = (CityItemViewHolder) convertView
					.getTag(R.id.city_manager_grid_item + type);
		}
		bindView(holder, position);
		view.clearAnimation();
		return view;
	}

	private void bindView(final CityItemViewHolder holder, int position) {
		City city = (City) activity.cityList.get(position);
		WeatherInfoEx weather = null;
		if (null != city) {
			WeatherInfo wi = (WeatherInfo) activity.cityMap.get(city.getPostId());
			boolean celsius = PrefsUtil.getBoolean(activity.context,
					"setup.unit.temp", true);
			if (null != wi) {
				weather = new WeatherInfoEx(activity.context, wi,
						city.getName(), celsius);
			}
		}
		switch (getItemViewType(position)) {
		case 0:
			if (selectedPosition == position) {// 正在刷新天气
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.iconView.setVisibility(View.GONE);
				holder.tempView.setText(activity
						.getString(com.sydelix.launcherclock.R.string.loading));
			} else {
				holder.progressBar.setVisibility(View.GONE);
				holder.iconView.setVisibility(View.VISIBLE);
				// The range covers both the current temperature and the low and high at index 0.
				// Example: current 27, low 15, high 25 shows 15~27°.
				if (null != weather) {
					holder.tempView.setText(Math.min(weather.getTemp(),
							weather.getTempLow(0))
							+ "~"
							+ Math.max(weather.getTemp(),
									weather.getTempHigh(0)) + "°");
					holder.iconView.setImageResource(WeatherIconUtil
							.getIconResource(activity,
									weather.getWeatherId(0), true));
				}
			}
			holder.nameView.setText(city.getName());
			if (city.isLocation()) {
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.current_loc_active_26x26, 0, 0, 0);
			} else {
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						0, 0);
			}
			// The first cell never offers delete, even in edit mode.
			if (editMode && position != 0) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}
			holder.deleteButton.setOnClickListener(new CityDeleteClickListener(
					this, position));
			break;
		case 1:
			// The whole add cell is clickable.
			holder.itemView.setOnClickListener(new AddCityClickListener(this));
			break;
		default:
			break;
		}

	}

	private CityItemViewHolder createHolder(View view) {
		CityItemViewHolder holder = new CityItemViewHolder();
		holder.nameView = (TextView) view
				.findViewById(R.id.city_manager_name_tv);
		holder.tempView = (TextView) view
				.findViewById(R.id.city_manager_temp_tv);
		holder.iconView = (ImageView) view
				.findViewById(R.id.city_manager_icon_iv);
		holder.deleteButton = (ImageView) view
				.findViewById(R.id.city_delete_btn);
		holder.progressBar = (ProgressBar) view
				.findViewById(R.id.city_manager_progressbar);
		holder.itemView = view;
		return holder;
	}
}
