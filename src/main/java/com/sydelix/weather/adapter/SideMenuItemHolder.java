/*
 * Holds a side menu row's TextView and a loaded flag marking that its one-time text size setup has
 * run.
 */
package com.sydelix.weather.adapter;

import android.widget.TextView;

final class SideMenuItemHolder {
	
	TextView label;
	
	boolean loaded = false;
	
}
