/*
 * Pages HelpActivity's prepared views in a ViewPager. instantiateItem adds the view at a position
 * to the pager and returns that same view as the page key, and destroyItem removes it again.
 * Because the key is the view itself, isViewFromObject can match pages by identity.
 */
package com.sydelix.weather.activities;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class HelpPagerAdapter extends PagerAdapter {

    final HelpActivity activity;

    public HelpPagerAdapter(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.pages.get(position));
        return activity.pages.get(position);
    }
}
