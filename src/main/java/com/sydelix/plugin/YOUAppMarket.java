/*
 * A two-tab market screen: a ViewPager of fragments from MarketPagerAdapter with a tab indicator
 * and an underline indicator. onCreate must run loadTitles before setupPagers. loadTitles creates
 * the adapter that setupPagers installs, and UnderlinePageIndicatorEx.setViewPager throws for a
 * pager without one.
 */
package com.sydelix.plugin;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class YOUAppMarket extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.marketmain);
		initViews();
		loadTitles();
		setupPagers();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.market_vp);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
		underlineIndicator = (UnderlinePageIndicatorEx) findViewById(R.id.underline_indicator);
	}

	private void setupPagers() {
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to three pages on each side of the current one alive, which covers both pages.
		viewPager.setOffscreenPageLimit(3);

		tabIndicator.setViewPager(viewPager);

		underlineIndicator.setViewPager(viewPager);

		underlineIndicator.setFades(false);
		underlineIndicator.setCurrentItem(1);

		// Page changes reach the underline indicator only through the tab indicator, which hands
		// them on to this listener.
		tabIndicator.setOnPageChangeListener(underlineIndicator);
	}

	private ViewPager viewPager;

	private TabPageIndicator tabIndicator;

	private UnderlinePageIndicatorEx underlineIndicator;

	private List titles;
	/**
	 * 标题名称
	 */
	public void loadTitles() {
		TextView textView = new TextView(this);
		titles = new ArrayList();
		textView.setText(R.string.market_title1);
		// A scratch TextView resolves each string resource to its text.
		titles.add((String) textView.getText());
		textView.setText(R.string.market_title2);
		titles.add((String) textView.getText());

		pagerAdapter = new MarketPagerAdapter(getSupportFragmentManager());
		pagerAdapter.setTitles(titles);
	}

	private MarketPagerAdapter pagerAdapter;
	
}
