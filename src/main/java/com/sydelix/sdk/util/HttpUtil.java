/*
 * Network helpers for talking to the app's server: connectivity checks on the active network, a
 * parameter list that always starts with the device fields, and a form POST that returns the raw
 * reply body. buildParams fills DeviceInfo on first use, so callers need no setup before they
 * build a request. postForm opens a new client for each call, shuts it down afterwards, and
 * reports every failure, a bad URL included, as IOException.
 */
package com.sydelix.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HttpUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only the active network counts; the result is false when there is none or it is still
        // connecting.
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A Wi-Fi link that isn't the active network doesn't count: with mobile data active this
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The device fields every server request carries, then the given ones. */
    public static ArrayList<NameValuePair> buildParams(Context context, BasicNameValuePair... extra) {
        if (!DeviceInfo.initialized) {
            // Init runs whenever DeviceInfo.initialized is false, and it always gets the
            // application context, whatever context the caller passed.
            DeviceInfo.init(context.getApplicationContext());
        }
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pkg", context.getPackageName()));
        params.add(new BasicNameValuePair("vercode", String.valueOf(DeviceInfo.getVersionCode(context))));
        params.add(new BasicNameValuePair("channel", String.valueOf(DeviceInfo.channel)));
        params.add(new BasicNameValuePair("locale", DeviceInfo.locale));
        params.add(new BasicNameValuePair("country", DeviceInfo.simCountry));
        params.add(new BasicNameValuePair("os", DeviceInfo.systemVersion));
        params.add(new BasicNameValuePair("model", DeviceInfo.deviceModel));
        params.add(new BasicNameValuePair("uid", DeviceInfo.deviceHash));
        // Extras go after the device fields; a duplicate name doesn't replace anything, so both
        // pairs are sent.
        params.addAll(Arrays.asList(extra));
        return params;
    }

    /** POSTs the parameters as a form and returns the reply body. */
    public static byte[] postForm(String url, Context context, List<NameValuePair> params) throws IOException {
        DefaultHttpClient client = new DefaultHttpClient();
        // Allows 15 s to connect, then up to 30 s of silence while reading before the call times
        // out.
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
        HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = client.execute(post);
            int status = response.getStatusLine().getStatusCode();
            // Any status other than 200, 204 included, becomes an IOException with a message such
            // as HTTP 404 from the URL.
            if (status != 200) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            return EntityUtils.toByteArray(response.getEntity());
        } catch (IllegalArgumentException | IllegalStateException e) {
            // A malformed URL or one without a host fails like an unreachable one.
            throw new IOException(e.getMessage());
        } finally {
            // Shutting down the connection manager frees this call's own client on every path,
            // failures included.
            client.getConnectionManager().shutdown();
        }
    }
}
