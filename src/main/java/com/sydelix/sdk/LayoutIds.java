/*
 * Copies four notification layout resource ids from the app's R class into SDK-side constants with
 * the same names.
 */
package com.sydelix.sdk;

import com.sydelix.launcherclock.R;

/** The SDK's notification layouts, by their names in R. */
public final class LayoutIds {
    public static final int noti_message_0 = R.layout.noti_message_0;
    public static final int noti_message_1 = R.layout.noti_message_1;
    public static final int noti_message_3 = R.layout.noti_message_3;
    public static final int noti_message_4 = R.layout.noti_message_4;
}
