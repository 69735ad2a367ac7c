/*
 * Accepts file names that start with the weather background activity's file prefix, which is
 * fetched again on every accept call.
 */
package com.sydelix.online;

import java.io.File;
import java.io.FilenameFilter;

class WeatherBgFileFilter implements FilenameFilter {

    final WeatherBgMain activity;

    WeatherBgFileFilter(WeatherBgMain activity){
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(activity.getFilePrefix());
    }
}
