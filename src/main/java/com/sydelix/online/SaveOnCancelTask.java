/*
 * Runnable that saves or updates the callback's download record through the helper's dbUtils and
 * logs a DbException instead of throwing it; DownloadCallback starts it on a new thread after a
 * cancel.
 */
package com.sydelix.online;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

class SaveOnCancelTask implements Runnable{

    final DownloadCallback callback;

    SaveOnCancelTask(DownloadCallback callback){

        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.downloadManager.dbUtils.saveOrUpdate(callback.download);
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
    }
}
