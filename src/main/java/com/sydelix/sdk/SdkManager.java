/*
 * Static SDK state that init fills once, before other SDK calls. Version id, key, secret, scheme,
 * push app id and update address all come from its arguments, and device info is set up on first
 * use with the application context. The stored PushCallback receives version replies and pushed
 * commands, and openUri starts a view intent from any context.
 */
package com.sydelix.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.UrlUtil;
import com.sydelix.sdk.version.VersionResponse;

import java.util.concurrent.Executor;

/**
 * The SDK's configuration, set once by the application: app version id, keys, the deep-link
 * scheme, the push app id, the update-check address and the callback for pushed commands.
 */
public class SdkManager {
    public static String appVersionId;
    public static String appKey;
    public static String appSecret;
    public static String scheme;
    /** The push channel of this app: push broadcasts arrive as com.igexin.sdk.action.<pushAppId>. */
    public static String pushAppId;
    public static String updateUrl;
    /**
     * Executor for SDK background work; it defaults to AsyncTask's shared thread pool and, being
     * public, can be replaced.
     */
    public static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    /**
     * Null until init runs, and the two handlers below do nothing while it is null.
     */
    static PushCallback callback;

    public static void init(Context context, String versionId, String key, String secret, String uriScheme,
                            PushCallback pushCallback) {
        appVersionId = versionId;
        appKey = key;
        appSecret = secret;
        scheme = uriScheme;
        // The push app id reuses the app key.
        pushAppId = key;
        // The update service's path is hidden like the app's other server addresses.
        updateUrl = key + UrlUtil.path("");
        callback = pushCallback;
        // Device info is set up only once, and with the application context so that no activity is
        // held.
        if (!DeviceInfo.initialized) {
            DeviceInfo.init(context.getApplicationContext());
        }
    }

    public static void handleVersionResponse(Context context, VersionResponse response, byte[] data) {
        if (callback != null) {
            callback.onPushUpdate(context, response, data);
        }
    }

    /** A pushed text command (not a JSON message). */
    static void handlePushMessage(Context context, String message) {
        if (callback != null) {
            callback.onPushMessage(context, message);
        }
    }

    /** Opens the URI: a deep link of this app's scheme, or a web address. */
    public static void openUri(Context context, String uri) {
        // Uri.parse does not validate. A URI that no app can view makes startActivity throw
        // ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK is required when the context is not an activity, such as a service or a
        // receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
