package com.sydelix.plugin;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter{

	private List views;
	final MarketHomeFragment fragment;
	public BannerPagerAdapter(MarketHomeFragment fragment, List views)
	{
		super();
		this.fragment = fragment;
		this.views = views;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View)views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView((View)views.get(position),0);
		return views.get(position);
	}
	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	
}
