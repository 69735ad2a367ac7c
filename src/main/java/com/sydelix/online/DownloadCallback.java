/*
 * Wraps another RequestCallBack so that each download event first copies the HTTP handler's state
 * onto the shared DownloadInfo, writes that record through the helper's dbUtils, and then passes
 * the event to the wrapped callback when one is set. Start, cancel and progress events each write
 * on a new thread started for that event. Success and failure write on the calling thread before
 * forwarding. The user tag is kept only in the delegate, so with a null delegate getUserTag
 * returns null and setUserTag has no effect.
 */
package com.sydelix.online;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

public class DownloadCallback extends RequestCallBack {

    /**
     * Helper whose dbUtils stores the download record; the Save*Task runnables reach it through
     * this field.
     */
    final AppDatabaseHelper downloadManager;
    private RequestCallBack delegate;
    /**
     * Shared record that each callback changes and the background save threads read later, so they
     * store whatever it holds when they run.
     */
    DownloadInfo download;

    DownloadCallback(final AppDatabaseHelper downloadManager, DownloadInfo download, RequestCallBack delegate) {
        super();
        this.downloadManager = downloadManager;
        this.delegate = delegate;
        this.download = download;
    }

    @Override
    public Object getUserTag() {
        return delegate == null ? null : delegate.getUserTag();
    }

    @Override
    public void setUserTag(Object userTag) {
        if (delegate != null) delegate.setUserTag(userTag);
    }

    @Override
    public void onStart() {

        HttpHandler handler = download.getHandler();
        if (handler != null) {
            download.setState(handler.getState());
        }

        new Thread(new SaveOnStartTask(this)).start();

        if (delegate != null) delegate.onStart();
    }

    @Override
    public void onCancelled() {

       HttpHandler handler = download.getHandler();
        if (handler != null) {
            download.setState(handler.getState());
        }

        new Thread(new SaveOnCancelTask(this)).start();

        if (delegate != null) delegate.onCancelled();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        HttpHandler handler = download.getHandler();
        if (handler != null) {
            download.setState(handler.getState());
        }
        // Length and progress are set before the save thread starts, so the stored row carries
        // this event's numbers.
        download.setFileLength(total);
        download.setProgress(current);

        new Thread(new SaveOnProgressTask(this)).start();

        if (delegate != null) delegate.onLoading(total, current, isUploading);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        HttpHandler handler = download.getHandler();

        String fileName = ""+((File)responseInfo.result).getName();
        // Takes the last four characters of the file name; for example "skin.zip.tmp" gives
        // ".tmp".
        CharSequence subSq = fileName.subSequence(fileName.length()-4, fileName.length());
        if(subSq.equals(".tmp")){
                // Drops the four-character suffix from the absolute path, so ".../skin.zip.tmp" is
                // renamed to ".../skin.zip".
                String newpath = ((File)responseInfo.result).getAbsolutePath()
                    .subSequence(0, ((File)responseInfo.result).getAbsolutePath().length()-4).toString();
                File newfile = new File(newpath);
                ((File)responseInfo.result).renameTo(newfile);
                if (handler != null) {
                    download.setState(handler.getState());
                }

                // 更新数据库中的下载状态
                try {
                    downloadManager.dbUtils.saveOrUpdate(download);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }

                if (delegate!=null) {
                    delegate.onSuccess(responseInfo);
                }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        HttpHandler handler = download.getHandler();
        if (handler!=null) {
            download.setState(handler.getState());
        }

        // 更新数据库中的下载状态
        try {
            downloadManager.dbUtils.saveOrUpdate(download);
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }

        if (delegate!=null) {
            delegate.onFailure(error, msg);
        }
    }
}
