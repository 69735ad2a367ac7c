/*
 * Copies the ids of the views in the SDK's notification layouts out of R, so SDK code can find
 * those views through ViewIds.
 */
package com.sydelix.sdk;

import com.sydelix.launcherclock.R;

/** The views of the SDK's notification layouts, by their names in R. */
public final class ViewIds {
    public static final int notification_icon = R.id.notification_icon;
    public static final int notification_bg = R.id.notification_bg;
    public static final int notification_title = R.id.notification_title;
    public static final int notification_desc = R.id.notification_desc;
}
