/*
 * Small working replacement for ViewPagerIndicator's IconPagerAdapter (the library does not build
 * against current Android): a pager adapter that also gives each page an icon.
 */
package com.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
