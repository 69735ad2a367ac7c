package com.sydelix.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.PathUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class APKDownloadManager extends Service {
    boolean cancelled = false;
    public Context context;
    DownloadHandler handler;
    NotificationManager notificationManager;
    Notification notification;
    private ExecutorService downloadExecutor = Executors.newFixedThreadPool(5);
    public APKDownloadManager(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        this.handler = new DownloadHandler(this, Looper.myLooper(), context);
        this.context = context;
    }

    public Map progressMap = Collections.synchronizedMap(new HashMap());

    /**
     * @param url
     * @param notificationId
     * @param filename
     * @param apkname
     * 下载管理
     */
    public void startDownload(String url, int notificationId, String filename, String apkname) {

        if (progressMap.containsKey(notificationId)) return;
        String filename2 = url.substring(url.lastIndexOf("/") + 1, url.length());////截取网络地址名称
        List lst = new ArrayList();
        List filelist = PathUtil.listFileNames("/sdcard/download/apk/");//遍历文件路径下的文件
        if (filelist != null && filelist.size() > 0) {
            for (int i = 0; i < filelist.size(); i++) {
                if (filename2.equals(filelist.get(i))) {
                    lst.add(filelist.get(i));
                } else if (progressMap.isEmpty()) {
                    // Other files go only while no download is writing one of them.
                    PathUtil.deleteFile("/sdcard/download/apk/" + filelist.get(i));
                }
            }
        }
        if (lst != null && lst.size() > 0) {
            Message msg = this.handler.obtainMessage(1, new File("/sdcard/download/apk/" + lst.get(0)));
            Bundle bundle = new Bundle();
            bundle.putString("vercode", filename);
            msg.setData(bundle);
            this.handler.sendMessage(msg);
            lst.clear();
        } else {
            this.notification = new Notification();

            this.notification.icon = android.R.drawable.stat_sys_download;
            this.notification.tickerText = apkname + context.getString(StringIds.Downloading);
            this.notification.when = System.currentTimeMillis();
            this.notification.defaults = Notification.DEFAULT_LIGHTS;
            this.notification.flags = Notification.FLAG_NO_CLEAR
                    | Notification.FLAG_ONGOING_EVENT;
            this.notification.setLatestEventInfo(this.context,
                    apkname, "0%", null);
            this.progressMap.put(Integer.valueOf(notificationId), Integer.valueOf(0));
            this.notificationManager.notify(notificationId, this.notification);
            this.executeDownload(url, notificationId, apkname, filename);
        }
    }

    /**
     * @param url
     * @param notificationId
     * @param apkname
     * @param vercode
     * 下载
     */
    private void executeDownload(String url, int notificationId, String filename, String vercode) {
        DownloadRunnable downloadRunnable = new DownloadRunnable(this, url, notificationId, filename, vercode);
        downloadExecutor.execute(downloadRunnable);
    }

    /**
     * @param file
     * @param context
     * @param vercode
     * 创建安装下载的通知
     */
    final void showInstallNotification(File file, Context context, String vercode) {
        String localVer = DeviceInfo.getVersionName(context);
        Notification notification = new Notification();
        notification.icon = ResourceIds.ic_noti;
        notification.tickerText = context.getString(StringIds.Installations);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri data = Uri.fromFile(file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        notification.setLatestEventInfo(context, context.getString(StringIds.new_version),
                context.getString(StringIds.local_version) + localVer + " " + context.getString(StringIds.Updated_version) + vercode, pending);
        Class<?> content = null;
        try {
            content = Class.forName("com.android.internal.R$id");
            Field field = content.getField("icon");
            field.setAccessible(true);
            int id = field.getInt(null);
            if (notification.contentView != null)
                notification.contentView.setImageViewResource(id, ResourceIds.ic_launcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationManager.notify(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
