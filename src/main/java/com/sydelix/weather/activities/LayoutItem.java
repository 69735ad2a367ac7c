/*
 * Label plus selected and unselected icon resources for one layout row; LayoutAdapter chooses
 * between the two icons by comparing the row with the activity's layoutId.
 */
package com.sydelix.weather.activities;

class LayoutItem {

    public int selectedIconRes;
    public int iconRes;
    public String text;

    final LayoutActivity activity;

    public LayoutItem(LayoutActivity activity, String text, int selected, int unselected) {
        this.activity = activity;
        selectedIconRes = selected;
        iconRes = unselected;
        this.text = text;
    }
}
