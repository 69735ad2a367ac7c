/*
 * A plain record of one download; AppDatabaseHelper reads and writes its package-private fields
 * directly, and other code uses the accessors.
 */
package com.sydelix.online;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * One theme download as the download database keeps it: its URL, the theme tag it is filed under
 * (fileName), where it is written, its state and progress. The running handler is not stored.
 */
public class DownloadInfo {
    long id;
    /**
     * Set only by AppDatabaseHelper.start in this process and null on records loaded from the
     * database; refresh relies on that to recognise running downloads. transient keeps it out of
     * Java serialization.
     */
    private transient HttpHandler<File> handler;
    private HttpHandler.State state;
    String downloadUrl;
    String fileName;
    String fileSavePath;
    private long progress;
    private long fileLength;
    /**
     * Both flags are passed to HttpUtils.download each time the download is started or resumed.
     */
    boolean autoResume;
    boolean autoRename;

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public void setState(HttpHandler.State state) {
        this.state = state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
