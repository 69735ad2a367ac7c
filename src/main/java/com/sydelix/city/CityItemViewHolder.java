/*
 * Caches the child views of one city-manager grid cell, so binding a cell avoids repeated view
 * lookups.
 */
package com.sydelix.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class CityItemViewHolder {

	TextView nameView;
	TextView tempView;
	ImageView iconView;
	ImageView deleteButton;
	ProgressBar progressBar;
	View itemView;
}
