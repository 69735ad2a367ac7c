package com.sydelix.weather.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydelix.city.City;
import com.sydelix.launcherclock.R;
import com.sydelix.weather.ConditionCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * allItems holds the full menu. toggleCategory filters it into visibleItems, which is what the
 * list shows.
 */
@SuppressWarnings("unchecked")
public class SideMenuAdapter extends BaseAdapter {

	private Context context;

	// Visible Items
	private List visibleItems;

	// All items
	private List allItems;

	// Which menu category is expanded.
	private int selectedId = 0;

	public SideMenuAdapter(Context context) {
		this.context = context;
		this.visibleItems = new ArrayList();
		this.allItems = new ArrayList();
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Rebuilds the whole menu (city entries, one row per city, beautify, settings and info), then
	 * collapses it to category rows (rowType 1).
	 */
	public void loadCities(List cities) {
		visibleItems.clear();
		visibleItems.add(new ConditionCodes(256, R.string.city_manage,
				R.drawable.sidebar_city_manager));
		visibleItems.add(new ConditionCodes(496, R.string.edit_city,
				R.drawable.sidebar_transparent));
		visibleItems.add(new ConditionCodes(497, R.string.add_city,
				R.drawable.sidebar_transparent));

		// City code is 0x100 | (index + 1). For example, the third city gets 0x103 = 259, which
		// matches category 256 bitwise. This holds up to 255 cities; beyond that, higher bits get
		// set.
		for (int index = 0; index < cities.size(); ++index)
			visibleItems.add(new ConditionCodes(0x00000100 | (index + 1),
					((City) cities.get(index)).getName(),
					R.drawable.sidebar_transparent));
		visibleItems.add(new ConditionCodes(512, R.string.sidebar_beautify,
				R.drawable.sidebar_beauty));
		visibleItems.add(new ConditionCodes(513, R.string.skin,
				R.drawable.sidebar_transparent));
		visibleItems.add(new ConditionCodes(514, R.string.wea_bg,
				R.drawable.sidebar_transparent));
		visibleItems.add(new ConditionCodes(516, R.string.sidebar_layout,
				R.drawable.sidebar_transparent));
		visibleItems.add(new ConditionCodes(1024, R.string.action_settings,
				R.drawable.sidebar_set));
		visibleItems.add(new ConditionCodes(16384,
				R.string.sidebar_product_info, R.drawable.sidebar_info));
		visibleItems.add(new ConditionCodes(2048, R.string.sidebar_feedback,
				R.drawable.sidebar_feedback));
		visibleItems.add(new ConditionCodes(4096, R.string.sidebar_help,
				R.drawable.sidebar_help));
		visibleItems.add(new ConditionCodes(8192, R.string.app_list,
				R.drawable.sidebar_appmarket));
		visibleItems.add(new ConditionCodes(32768, R.string.sidebar_more,
				R.drawable.sidebar_more));
		visibleItems.add(new ConditionCodes(32769,
				R.string.sidebar_you_privacy_launcher,
				R.drawable.sidebar_youlauncher));
		allItems.clear();
		allItems.addAll(visibleItems);
		// Reset first, so toggleCategory(0) shows the collapsed menu and leaves selectedId at 0.
		selectedId = 0;
		toggleCategory(0);
	}

	/**
	 * Rows whose code contains every bit of category appear when it is not yet selected. Tapping
	 * the selected category again keeps only its own row. Other rows appear only when rowType is 1.
	 * Example: expanding 512 shows 513, 514 and 516.
	 */
	public void toggleCategory(int category) {
		ConditionCodes item;
		visibleItems.clear();
		Iterator iterator = allItems.iterator();
		while (iterator.hasNext()) {
			item = (ConditionCodes) iterator.next();

			if (category != 0) {
				if ((item.code & category) == category) {
					if (selectedId != category)
						visibleItems.add(item);
					else if (item.code == category)
						visibleItems.add(item);
				} else if (item.rowType == 1)
					visibleItems.add(item);
			} else if (item.rowType == 1)
				visibleItems.add(item);
		}
		// A second tap on the same category resets selectedId to 0, so bindItem draws it
		// collapsed.
		if (selectedId != category) {
			selectedId = category;
		} else {
			selectedId = 0;
		}
		// Notifies after selectedId changes, so bindItem picks the arrow from the new state.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return visibleItems.size();
	}

	@Override
	public Object getItem(int index) {
		return itemAt(index);
	}

	public ConditionCodes itemAt(int index) {
		return (ConditionCodes) visibleItems.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * rowType doubles as view type. It must be 0 or 1 to fit getViewTypeCount() of 2. 1 uses the
	 * category layout, 0 the item layout.
	 */
	@Override
	public int getItemViewType(int index) {
		ConditionCodes item = itemAt(index);
		return item.rowType;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	private LayoutInflater inflater;

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public View getView(int index, View reuse, ViewGroup container) {
		SideMenuItemHolder holder;
		View view;
		int type = getItemViewType(index);
		// The holder is stored under a tag key offset by the view type
		if ((reuse == null) || (reuse.getTag(2130837610 + type) == null)) {
			switch (type) {
			case 0:
				view = inflater.inflate(R.layout.sidemenu_list_item_item,
						container, false);
				break;
			case 1:
				view = inflater.inflate(R.layout.sidemenu_list_item_category,
						container, false);
				break;
			default:
				view = reuse;
				break;
			}
			
			
			// Both row layouts must have a TextView as their root, because createHolder casts the
			// row to one.
			holder = createHolder(view);
			
			view.setTag(2130837610 + type, holder);
			
			// Code-0 rows get 18 sp text once, at view creation. The size stays on the view when
			// it is reused for another row of that type.
			if((itemAt(index).code == 0) && !holder.loaded){
				holder.loaded = true;
				holder.label.setTextSize(18);
			}
		} else {
			holder = ((SideMenuItemHolder) reuse
					.getTag(2130837610 + type));
			view = reuse;
		}
		bindItem(holder, index);
		return view;
	}
	
	// View Creatation
	private SideMenuItemHolder createHolder(View view){
		SideMenuItemHolder holder = new SideMenuItemHolder();
		holder.label = (TextView)view;
		return holder;
	}

	/**
	 * setCompoundDrawables draws nothing without bounds, so every drawable gets bounds from its
	 * minimum size. iconId is the left icon's resource id.
	 */
	private void bindItem(SideMenuItemHolder holder, int index) {
		ConditionCodes item = itemAt(index);
		Drawable drawable = context.getResources().getDrawable(item.iconId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		switch (getItemViewType(index)) {
		case 0:
			// A nonzero titleId is used as a string resource id. Otherwise the label text is shown,
			// as for city names.
			if (item.titleId != 0) {
				holder.label.setText(item.titleId);
			} else {
				holder.label.setText(item.label);
			}
			holder.label.setCompoundDrawables(drawable, null, null, null);
			return;

		case 1:
			if (item.titleId != 0) {
				holder.label.setText(item.titleId);
			} else {
				holder.label.setText(item.label);
			}
			// Leaf category codes show only the left icon. The expanded category gets a down arrow,
			// others a right arrow.
			if (ConditionCodes.isLeafCategoryCode(item.code)) {
				holder.label.setCompoundDrawables(drawable, null, null, null);
			} else if (item.code == selectedId) {
				Drawable downRight = context.getResources().getDrawable(
						R.drawable.direction_down);
				downRight.setBounds(0, 0,
						downRight.getMinimumWidth(),
						downRight.getMinimumHeight());
				holder.label.setCompoundDrawables(drawable, null, downRight,
						null);
			} else {
				Drawable right = context.getResources().getDrawable(
						R.drawable.direction_right);
				right.setBounds(0, 0, right.getMinimumWidth(),
						right.getMinimumHeight());
				holder.label.setCompoundDrawables(drawable, null, right, null);
			}
			return;

		default:
			break;
		}
	}

}
