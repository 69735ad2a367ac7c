/*
 * Runnable started on a new thread for each progress event; it saves the download record as it
 * stands when run and logs any DbException rather than rethrowing it.
 */
package com.sydelix.online;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

class SaveOnProgressTask implements Runnable{

    final DownloadCallback callback;

    SaveOnProgressTask(DownloadCallback callback){

        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.downloadManager.dbUtils.saveOrUpdate(this.callback.download);
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
    }
}
