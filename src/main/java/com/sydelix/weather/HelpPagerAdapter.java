/*
 * Pager adapter over the help guide's page views. The views are built ahead of time, and the
 * adapter only attaches them to the pager or detaches them as the user swipes.
 */
package com.sydelix.weather;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/** The help guide's prebuilt pages (HelpActivity.pageViews), each view its own page key. */
class HelpPagerAdapter extends PagerAdapter {
    final HelpActivity activity;

    HelpPagerAdapter(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity comparison is enough because instantiateItem returns the page view itself as
        // the page key.
        return view == object;
    }

    /**
     * Detaches the page's view but leaves it in pageViews, so the same view is added again when
     * the user returns to that page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }
}
