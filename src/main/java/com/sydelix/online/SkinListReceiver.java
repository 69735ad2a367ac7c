/*
 * Broadcast receiver tied to the skin list activity: the widget-list update action makes the
 * activity's adapter redraw its rows, the close action finishes the activity, and any other action
 * is ignored.
 */
package com.sydelix.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SkinListReceiver extends BroadcastReceiver {

    final SkinListMain activity;

    SkinListReceiver(SkinListMain activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if("com.sydelix.widgetlist.update".equals(action)){
            activity.adapter.notifyDataSetChanged();
        }else if("com.sydelix.widgetlist.close".equals(action)){
            activity.finish();
        }
    }
}
