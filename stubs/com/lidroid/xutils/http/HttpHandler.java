/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: one file download running on its own thread.
 * It goes WAITING, STARTED, LOADING, then SUCCESS, FAILURE or CANCELLED; each step reaches the
 * callback on the main thread. With autoResume an existing partial file is continued (HTTP Range).
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {
    public enum State {
        WAITING(0), STARTED(1), LOADING(2), FAILURE(3), CANCELLED(4), SUCCESS(5);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public static State valueOf(int value) {
            for (State state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return null;
        }
    }

    private final String url;
    private final File target;
    private final boolean autoResume;
    private final RequestCallBack<T> callback;
    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile State state = State.WAITING;
    private volatile boolean cancelled;

    public HttpHandler(String url, String target, boolean autoResume, RequestCallBack<T> callback, int timeout) {
        this.url = url;
        this.target = new File(target);
        this.autoResume = autoResume;
        this.callback = callback;
        this.timeout = timeout;
    }

    public State getState() {
        return state;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private void post(Runnable step) {
        mainHandler.post(step);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        post(new Runnable() {
            @Override
            public void run() {
                state = State.STARTED;
                callback.onStart();
            }
        });
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            long done = autoResume && target.exists() ? target.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int status = connection.getResponseCode();
            if (status != 200 && status != 206) {
                throw new HttpException("HTTP " + status);
            }
            if (status == 200) {
                done = 0;
            }
            final long total = done + connection.getContentLength();
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(target, done > 0);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long current = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            state = State.LOADING;
                            callback.onLoading(total, current, false);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
                connection.disconnect();
            }
            if (cancelled) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        state = State.CANCELLED;
                        callback.onCancelled();
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        state = State.SUCCESS;
                        callback.onSuccess(new ResponseInfo<T>((T) target));
                    }
                });
            }
        } catch (final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    state = State.FAILURE;
                    callback.onFailure(e instanceof HttpException ? (HttpException) e : new HttpException(e),
                            e.getMessage());
                }
            });
        }
    }
}
