/*
 * Gives SDK code fixed names for the app's string resources, so SDK classes refer to StringIds
 * instead of importing R themselves; each constant holds the same int id as its R.string entry.
 */
package com.sydelix.sdk;

import com.sydelix.launcherclock.R;

/** The SDK's strings, by their names in R. */
public final class StringIds {
    public static final int Downloading = R.string.Downloading;
    public static final int Installations = R.string.Installations;
    public static final int new_version = R.string.new_version;
    public static final int local_version = R.string.local_version;
    public static final int Updated_version = R.string.Updated_version;
    public static final int download_fai_netexception = R.string.download_fai_netexception;
    public static final int Download_Failed = R.string.Download_Failed;
    public static final int download_fai = R.string.download_fai;
    public static final int app_name = R.string.app_name;
    public static final int not_open_url = R.string.not_open_url;
}
