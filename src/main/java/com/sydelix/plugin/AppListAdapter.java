package com.sydelix.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.online.product.AdInfo;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class AppListAdapter extends BaseAdapter{

	private List items;
	Context context;
	public BitmapUtils imageLoader;
	private static LayoutInflater inflater = null;
	public AppListAdapter(Context context,List items) {
		super();
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)this.context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new BitmapUtils(this.context);
		imageLoader.configDefaultLoadingImage(R.drawable.default_card_apps);
		imageLoader.configDefaultLoadFailedImage(R.drawable.default_card_apps);
		imageLoader.configDefaultCacheExpiry(30 * 24 * 60 * 60);
		imageLoader.configThreadPoolSize(1);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AdInfo adInfo = (AdInfo) items.get(position);
		ViewHolder holder = null;
		if(convertView != null && convertView.getTag(R.drawable.ic_launcher) != null)
			holder = (ViewHolder)convertView.getTag(R.drawable.ic_launcher);
		else {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.yeahmobi_app_list_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.yeah_app_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.yeah_app_desc);
			holder.icon = (ImageView) convertView.findViewById(R.id.yeah_app_iv);
			holder.container = convertView.findViewById(R.id.btn_download);
			convertView.setTag(R.drawable.ic_launcher, holder);
		}
		
		holder.title.setText(adInfo.getTitle());
		holder.subtitle.setText(adInfo.getMcontent());
		holder.container.setOnClickListener(new OpenItemClickListener(this,adInfo));
		imageLoader.display(holder.icon, adInfo.getIconurl(0));
		return convertView;
	}
	
}
