/*
 * Runnable started on a new thread when a download starts; it saves or updates the download record
 * through dbUtils and logs any DbException.
 */
package com.sydelix.online;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

class SaveOnStartTask implements Runnable{

    final DownloadCallback callback;

    SaveOnStartTask(DownloadCallback callback){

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
