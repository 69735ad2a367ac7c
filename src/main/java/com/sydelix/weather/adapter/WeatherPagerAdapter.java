/*
 * Backs a pager with one page per City. setCities rebuilds the page list, and getItem creates each
 * page's WeatherFragment on first request and then reuses it from the CityPage. Page titles are
 * city names, with "--" for positions outside the list.
 */
package com.sydelix.weather.adapter;

import android.app.Fragment;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sydelix.city.City;
import com.sydelix.util.Logger;
import com.sydelix.weather.WeatherFragment;
import com.sydelix.weather.WeatherUIMain;

import java.util.ArrayList;
import java.util.List;

public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    public WeatherPagerAdapter(WeatherUIMain owner) {
        super(owner.getFragmentManager());
        this.owner = owner;
        this.pages = new ArrayList();
    }

    private WeatherUIMain owner;
    private ArrayList pages;

    public void setCities(List cities) {
        // The pager sees the new count only after notifyDataSetChanged is called, which this
        // method does not do itself.
        pages.clear();
        for (Object object : cities) {
            CityPage citypage = new CityPage((City) object);
            pages.add(citypage);
        }
    }

    @Override
    public Fragment getItem(int index) {
        CityPage page = (CityPage) pages.get(index);
        // Each City gets its fragment once, and later calls for the same index return the cached
        // one.
        if (page.fragment == null) {
            if (owner == null)
                ;
            page.fragment = new WeatherFragment(owner, page.city);
        }
        return page.fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.verbose(this, "");
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside the list, such as -1 or pages.size(), return "--" instead of throwing.
        if (position < 0 || position >= pages.size())
            return "--";
        CityPage page = (CityPage) pages.get(position);
        return page.city.getName();
    }

}
