package com.sydelix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.sydelix.sdk.push.CmdPushMessage;
import com.sydelix.sdk.push.PushMessage;
import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.version.CheckUpdateService;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.SIM_STATE_CHANGED".equals(action)) {
            if ((PrefsUtil.getLong(context, "ac.sim", 0L) != 0L) && (DeviceInfo.hasSim(context)))
                PrefsUtil.putLong(context, "ac.sim", System.currentTimeMillis());
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//检查网络状态的改变
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                if (PrefsUtil.getBoolean(context, "ac.sim.send", false)) return;
                Intent network = new Intent(context, CheckUpdateService.class);
                context.startService(network);//checkupdate
                PrefsUtil.putBoolean(context, "ac.sim.send", true);
            }
        } else if ("android.intent.action.USER_PRESENT".equals(action)) {
            if (DeviceInfo.hasSim(context)) {
            }
        } else if (("com.igexin.sdk.action." + SdkManager.pushAppId).equals(action)) {
            Bundle bundle = intent.getExtras();
            int statu = bundle.getInt("action");
            Log.i("KK", "statu=" + statu + "?10001");
            switch (statu) {
                case 10001:
                    byte[] payload = bundle.getByteArray("payload");
                    PushMessage message = PushMessage.fromBytes(context, payload);//msg
                    if (message != null) {
                        if (message.matchesDevice(context)) {
                            if (message instanceof CmdPushMessage) {
                                CmdPushMessage cmd = (CmdPushMessage) message;
                                if (cmd.subOpt == 2) {
                                    SdkManager.openUri(context, cmd.uri);
                                    return;
                                }
                            }
                            message.execute();
                        } else {
                            Log.i("KK", "msg no deal:");
                        }
                    } else {
                        // Not a JSON message: a text command for the app.
                        SdkManager.handlePushMessage(context, new String(payload));
                    }
                    break;

                default:
                    break;
            }
        }
    }


}
