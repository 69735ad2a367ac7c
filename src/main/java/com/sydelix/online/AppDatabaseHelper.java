/*
 * Keeps an in-memory list of DownloadInfo records mirrored in an xUtils DbUtils database, and
 * every start, stop and removal updates both. start launches the transfer through HttpUtils,
 * stores the returned handler and its state on the record, and saves it. refresh reloads the list
 * from the database but keeps the in-memory objects that still own a handler, so callers and
 * callbacks go on working with the same instances.
 */
package com.sydelix.online;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme downloads: starts, resumes, stops and removes them, and keeps each one's record in the
 * download database, where DownloadCallback updates it as the transfer goes.
 */
public class AppDatabaseHelper {
    public final DbUtils dbUtils;
    private List<DownloadInfo> downloads = new ArrayList<DownloadInfo>();

    public AppDatabaseHelper(Context context) {
        // Registered before the database is opened and before refresh first reads it, so the
        // HttpHandler.State column can be converted when records load.
        ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new StateColumnConverter(this));
        dbUtils = DbUtils.create(context.getApplicationContext());
        refresh();
    }

    /** Reloads the records; downloads running in this helper keep their handlers. */
    public void refresh() {
        try {
            List<DownloadInfo> loaded = dbUtils.findAll(DownloadInfo.class);
            for (int i = 0; i < loaded.size(); i++) {
                for (DownloadInfo running : downloads) {
                    // A record with the same id is swapped for the running instance, since only
                    // that one holds the handler; records loaded from the database never do. On
                    // DbException the old list stays in place.
                    if (running.id == loaded.get(i).id && running.getHandler() != null) {
                        loaded.set(i, running);
                    }
                }
            }
            downloads = loaded;
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    /** The record filed under the theme tag; null if there is none. */
    public DownloadInfo getDownloadInfo(String fileName) {
        for (DownloadInfo info : downloads) {
            if (TextUtils.equals(info.fileName, fileName)) {
                return info;
            }
        }
        return null;
    }

    public void addNewDownload(String url, String fileName, String target, boolean autoResume, boolean autoRename,
                               RequestCallBack callback) throws DbException {
        DownloadInfo info = new DownloadInfo();
        info.downloadUrl = url;
        info.fileName = fileName;
        info.fileSavePath = target;
        info.autoResume = autoResume;
        info.autoRename = autoRename;
        // Added before start, so if saving there throws, the record stays in the list but not in
        // the database.
        downloads.add(info);
        start(info, callback);
    }

    public void resumeDownload(DownloadInfo info, RequestCallBack callback) throws DbException {
        start(info, callback);
    }

    private void start(DownloadInfo info, RequestCallBack callback) throws DbException {
        HttpHandler handler = new HttpUtils().download(info.downloadUrl, info.fileSavePath, info.autoResume,
                info.autoRename, new DownloadCallback(this, info, callback));
        info.setHandler(handler);
        info.setState(handler.getState());
        dbUtils.saveOrUpdate(info);
    }

    public void stopDownload(DownloadInfo info) throws DbException {
        HttpHandler handler = info.getHandler();
        // A live handler is cancelled. With none in this process, or one already cancelled, the
        // state is set to CANCELLED here instead. Either way the record is saved.
        if (handler != null && !handler.isCancelled()) {
            handler.cancel();
        } else {
            info.setState(HttpHandler.State.CANCELLED);
        }
        dbUtils.saveOrUpdate(info);
    }

    public void removeDownload(DownloadInfo info) throws DbException {
        HttpHandler handler = info.getHandler();
        if (handler != null) {
            handler.cancel();
        }
        // List.remove matches by equals, which DownloadInfo doesn't override, so info must be the
        // very instance held here, such as one from getDownloadInfo.
        downloads.remove(info);
        dbUtils.delete(info);
    }
}
