package com.sydelix.sdk;

import com.sydelix.launcherclock.R;

/** The SDK's drawables, by their names in R. */
public final class ResourceIds {
    public static final int ic_noti = R.drawable.ic_noti;
    public static final int ic_launcher = R.drawable.ic_launcher;
}
