package com.sydelix.plugin;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydelix.launcherclock.R;

class BannerHandler extends Handler {
	final MarketHomeFragment fragment;
	
	BannerHandler(MarketHomeFragment activity) {
		this.fragment = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			fragment.currentPage = fragment.currentPage + 1;
			if (fragment.currentPage >= fragment.bannerViews.size())
				fragment.currentPage = 0;
			fragment.bannerPager.setCurrentItem(fragment.currentPage);
			this.sendEmptyMessageDelayed(0, 3000);
			break;
			
		case 1:
			fragment.bannerViews.clear();
			for(Object str : fragment.bannerUrls) {
				ImageView bannerView = new ImageView(fragment.getActivity());
				bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				bannerView.setBackgroundResource(R.drawable.market_banner_bg);
				bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
				fragment.imageLoader.display(bannerView, (String)str);
				fragment.bannerViews.add(bannerView);
			}
			
			fragment.bannerPager.setAdapter(new BannerPagerAdapter(fragment,fragment.bannerViews));	
			fragment.pageIndicator.setViewPager(fragment.bannerPager);
			fragment.pageIndicator.setOnPageChangeListener(fragment);
			// keep a single auto-scroll loop running
			this.removeMessages(0);
			this.sendEmptyMessageDelayed(0, 3000);
			break;
			
		}
	}
}
