package com.sydelix.sdk.push;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;

/**
 * 保存Icon的任务类
 *
 */
class AppIconTask extends AsyncTask<AppIcon, Void, AppIcon>{
    final CmdPushMessage owner;
    
    Context context;
    
    public AppIconTask(CmdPushMessage owner,Context context){
        super();
        this.owner = owner;
        this.context = context;
    }

    protected AppIcon doInBackground(AppIcon... params) {
        AppIcon info = null;
        if(params.length>0){
            info = params[0];
        }
        if(info != null){
            info.save(context);
        }
        return info;
    }

    @Override
    protected void onPostExecute(AppIcon result) {
        broadcast(result);
    }
    
    /**
     * 广播APPIcon
     */
    protected void broadcast(AppIcon info){
        Intent intent = new Intent(AppIcon.ACTION_UPDATE_APPICON);
        intent.putExtra(AppIcon.TAG, (Parcelable) info);
        context.sendBroadcast(intent);
        
        super.onPostExecute(info);
    }
}
