package com.sydelix.plugin;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

public class MarketPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

	private List titles;
	
	public MarketPagerAdapter(FragmentManager fm){
		super(fm);
	}
	
	public void setTitles(List titles) {
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		if(position == 0) {
			return new MarketHomeFragment();
		}
		else if(position == 1) {
			return new MarketTabFragment();
		}
		return null;
	}

	@Override
	public int getCount() {
		return titles!=null?titles.size():0;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles!=null?((String)titles.get(position)).toString():super.getPageTitle(position);
	}

	@Override
	public int getIconResId(int index) {
		return 0;
	}

}
