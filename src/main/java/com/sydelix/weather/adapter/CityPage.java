/*
 * Pairs a City with the page fragment that WeatherPagerAdapter creates for it on demand.
 */
package com.sydelix.weather.adapter;

import android.app.Fragment;

import com.sydelix.city.City;

final class CityPage {

	CityPage(City city){
		this.city = city;
	}
	
	final City city;
	
	Fragment fragment;
	
}
