/*
 * Runs an IFBClient for as long as the service lives. onCreate starts it and registers a
 * StopReceiver for the "com.sydelix.service.stop" action, and onDestroy interrupts it and
 * unregisters the receiver. onBind returns null, so the service can only be started, not bound.
 */
package com.sydelix.plugin;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class KeepService extends Service {

    protected IFBClient client;
    protected BroadcastReceiver stopReceiver = new StopReceiver(this); 
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
          client = new IFBClient(this);
          client.start();
          final IntentFilter filter = new IntentFilter("com.sydelix.service.stop");
          registerReceiver(stopReceiver, filter);
    }

    @Override
    public void onDestroy() {
        client.interrupt();
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }
}
