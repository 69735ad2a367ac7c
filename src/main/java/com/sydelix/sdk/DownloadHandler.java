/*
 * Handler that turns download messages into notification and toast updates on its looper's thread.
 * Messages carry the notification id in arg1, and the file, percentage or error text in obj.
 * finish drops the id from the manager's progress map and cancels its notification before the
 * install notification or the error toast appears.
 */
package com.sydelix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * Shows the APK download in its notification: 1 the file was already there, 2 done, 3 progress
 * (percent), 4 failed (message). A finished file gets the install notification.
 */
class DownloadHandler extends Handler {
    final APKDownloadManager manager;
    final Context context;

    DownloadHandler(APKDownloadManager manager, Looper looper, Context context) {
        super(looper);
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A file already on disk needs no progress cleanup; its version comes from the
                // vercode extra, while case 2 reads the version extra.
                manager.showInstallNotification((File) msg.obj, context, msg.getData().getString("vercode"));
                break;
            case 2:
                finish(msg.arg1);
                manager.showInstallNotification((File) msg.obj, context, msg.getData().getString("version"));
                break;
            case 3:
                // Example: obj 42 with name App shows App and 42% under notification id arg1,
                // reusing the manager's single notification object.
                manager.notification.setLatestEventInfo(context, msg.getData().getString("name"), msg.obj + "%", null);
                manager.notificationManager.notify(msg.arg1, manager.notification);
                break;
            case 4:
                finish(msg.arg1);
                Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void finish(int notificationId) {
        // The progress entry and the notification share the id taken from arg1.
        manager.progressMap.remove(notificationId);
        manager.notificationManager.cancel(notificationId);
    }
}
