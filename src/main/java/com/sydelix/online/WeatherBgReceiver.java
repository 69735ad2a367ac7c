/*
 * Broadcast receiver tied to the weather background activity: the update action makes the
 * activity's adapter redraw its rows, the close action finishes the activity, and any other action
 * is ignored.
 */
package com.sydelix.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WeatherBgReceiver extends BroadcastReceiver {

    final WeatherBgMain activity;

    WeatherBgReceiver(WeatherBgMain activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if("com.sydelix.weatherbg.update".equals(action)){
            activity.adapter.notifyDataSetChanged();
        }else if("com.sydelix.weatherbg.close".equals(action)){
            activity.finish();
        }
    }

}
