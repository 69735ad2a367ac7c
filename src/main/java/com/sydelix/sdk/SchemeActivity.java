package com.sydelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.sydelix.sdk.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class SchemeActivity extends Activity {
    Handler handler = new Handler();
    /**
     * Handles the incoming scheme URI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getDataString();
        Log.e("KK", "uri=" + uri);
        new SchemeTask(this).executeOnExecutor(SdkManager.executor, new String[]{uri});
    }

    /**
     * @param url
     * @param params
     * @return Uri
     * 根据url地址组装URI及addition params
     */
    public static Uri buildUrl(String url, String... params) {
        List<String> pl = new ArrayList<String>();
        pl.add("url");
        pl.add(url);
        for (String p : params)
            pl.add(p);
        return UriUtil.buildUri(SdkManager.scheme, pl);
    }

    /**
     * @param context
     * @param cls
     * @param params
     * @return uri
     * Builds the Uri for the given activity class and addition params
     */
    public static Uri buildActivityUri(Context context, Class cls, String... params) {
        List<String> pl = new ArrayList<String>();
        pl.add("activity");
        pl.add(context.getPackageName());
        pl.add(cls.getName());
        for (String p : params)
            pl.add(p);
        return UriUtil.buildUri(SdkManager.scheme, pl);
    }
}
