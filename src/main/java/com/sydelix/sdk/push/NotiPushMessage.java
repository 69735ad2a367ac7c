package com.sydelix.sdk.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;

import com.sydelix.sdk.LayoutIds;
import com.sydelix.sdk.ResourceIds;
import com.sydelix.sdk.ViewIds;

import java.util.List;

import org.json.JSONObject;

public class NotiPushMessage extends  PushMessage {
    
    /**
     * 通知布局：0 使用系统样式，1-4 使用自定义布局
     */
    public int layout;
    public String background;
    public String icon;
    public String uri;

    public NotiPushMessage(Context context, JSONObject json) {
        super(context);
        parse(json);
    }
    
    public void parse(JSONObject json){
        super.parse(json);
        layout = json.optInt("layout",0);
        background = json.optString("bg","");
        icon = json.optString("icon","");
        uri = json.optString("uri","");
        Log.i("KK",toString());
    }
    
    public String toString(){
    	return "NotiPushMessage [layout=" + layout + ", bg=" + background + ", icon="
    	+ icon + ", uri=" + uri + ", mBitmapTask=" + bitmapTask + ", context="
    	+ super.context + ", taskid=" + super.taskId + ", opt=" + super.opt
    	+ ", title=" + super.title + ", content=" + super.content + ", country="
    	+ super.country + ", lang=" + super.lang + ", vcodemin=" + super.vcodeMin
    	+ ", vcodemax=" + super.vcodeMax + ", channel=" + super.channel
    	+ ", subopt=" + super.subOpt + "]";
    }
    
    BitmapLoadTask bitmapTask;
    
    public void execute() {
        if(bitmapTask != null 
                && bitmapTask.getStatus() == AsyncTask.Status.RUNNING){
            bitmapTask.cancel(true);
        }
        bitmapTask = new BitmapLoadTask(this);
        bitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[]{icon,background});
    }
    
    @Override
    protected void onBitmapsLoaded(List bitmaps){
        if(bitmaps.size() >= 2){
            int layoutId = 0;
            switch(layout){
            case 1 :
                layoutId = LayoutIds.noti_message_0;
                break;
            case 2 :
                layoutId = LayoutIds.noti_message_1;
                break;
            case 3 :
                layoutId = LayoutIds.noti_message_3;
                break;
            case 4 :
                layoutId = LayoutIds.noti_message_4;
                break;
            }
            
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                showNotification(context,title,content,(Bitmap)bitmaps.get(0),(Bitmap)bitmaps.get(1),pi,layoutId);
                
            } catch(Exception e){
                e.printStackTrace();
            }
        } else {
            onComplete(this);
        }
    }
    
    public static void showNotification(Context context,String title,String content,Bitmap icon,Bitmap background,PendingIntent pi,int layout) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(556);
        try{
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(ResourceIds.ic_launcher);
            builder.setAutoCancel(true);
            if(layout == 0){
                if(icon !=null){
                    builder.setLargeIcon(icon);
                }
                
                builder.setContentTitle(title);
                builder.setContentText(content);
            }else{
                RemoteViews views = new RemoteViews(context.getPackageName(),layout);
                if(icon == null){
                    views.setImageViewResource(ViewIds.notification_icon,ResourceIds.ic_launcher);
                }else{
                    views.setImageViewBitmap(ViewIds.notification_icon,icon);
                }
                if (background !=null) {
                    views.setImageViewBitmap(ViewIds.notification_bg,  background);
                }
                views.setTextViewText(ViewIds.notification_title, title);
                views.setTextViewText(ViewIds.notification_desc, content);
                builder.setContent(views);
            }

            builder.setContentIntent(pi);
            Notification notification = builder.getNotification();
            notificationManager.notify(556,notification);
        }catch(Exception e){e.printStackTrace();}
    }
}
