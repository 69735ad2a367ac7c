/*
 * Implemented by the app and passed to SdkManager.init; SdkManager calls it only when one was set.
 */
package com.sydelix.sdk;

import android.content.Context;

import com.sydelix.sdk.version.VersionResponse;

/** What the app does with a version reply and with a pushed text command. */
public interface PushCallback {
    void onPushUpdate(Context context, VersionResponse response, byte[] data);

    void onPushMessage(Context context, String message);
}
