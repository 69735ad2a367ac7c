/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: starting file downloads.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class HttpUtils {
    private int timeout = 15000;

    /** Downloads url into target on a new thread; autoRename is not supported and keeps target. */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<File>(url, target, autoResume, callback, timeout);
        new Thread(handler, "download").start();
        return handler;
    }
}
