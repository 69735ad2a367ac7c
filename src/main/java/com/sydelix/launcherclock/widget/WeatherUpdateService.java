/*
 * When started with a city, fetches that city's weather on a WeatherBroadcastTask, which reports
 * through a reply intent carrying the same city. Without network, an intent or a readable city, it
 * posts a delayed message to its handler instead. A missing city is also reported with a failure
 * broadcast.
 */
package com.sydelix.launcherclock.widget;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import com.sydelix.city.City;
import com.sydelix.sdk.util.HttpUtil;

public class WeatherUpdateService extends Service {

    @SuppressLint("HandlerLeak")
    protected Handler retryHandler = new DelayedStopHandler(this);

    private WeatherBroadcastTask weatherTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart brings no intent, and so no city: it retries like an offline start.
        if (intent != null && HttpUtil.isNetworkAvailable(this)) {
            intent.getBooleanExtra("args.isC", true);
            Intent resp = new Intent();
            City city = null;
            try {
                // A city that cannot be read is treated as missing.
                city = intent.getParcelableExtra("args.city");
            } catch (Exception e) {
            }
            resp.putExtra("args.city", city);
            if (city == null) {
                resp.setAction("com.sydelix.WeatherUpdateService.fail");
                sendBroadcast(resp);
                retryHandler.sendEmptyMessageDelayed(0, 1000L);
            } else {
                // Only one fetch runs at a time; a newer start cancels the running one.
                if (weatherTask != null && weatherTask.getStatus() == AsyncTask.Status.RUNNING) {
                    weatherTask.cancel(true);
                }
                weatherTask = new WeatherBroadcastTask(this, this, resp);
                weatherTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, city);

            }
        } else {
            retryHandler.sendEmptyMessageDelayed(0, 1000L);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
