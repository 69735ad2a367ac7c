/*
 * Caches the three text views of one search result row for reuse.
 */
package com.sydelix.city;

import android.widget.TextView;

class CityQueryViewHolder {

	TextView countryView;
	TextView provinceView;
	TextView cityView;
}
