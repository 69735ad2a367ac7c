/*
 * Keeps a native connection to a daemon alive on a background thread. run starts the daemon and
 * tries to connect up to five times, two seconds apart, then sends "keep" every nine seconds. A
 * failed send triggers a reconnect, and five failed connects restart the daemon and reset the
 * count. interrupt and shutdown clear running, close the connection through close or sendAndClose,
 * and wake any sleep so the loop ends.
 */
package com.sydelix.plugin;

import android.content.Context;
import android.util.Log;

public class IFBClient extends Thread {
    static {
        try {
            System.loadLibrary("ifbclient");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Context context;
    boolean running = true;
    /**
     * Stays -1 until connect returns; any value of zero or below counts as a failed connect.
     */
    private int connectionId = -1;
    DaemonHelper helper;

    public IFBClient(Context context) {
        super();
        this.context = context;
        helper = new DaemonHelper();
    }

    @Override
    public void interrupt() {
        running = false;
        close(connectionId);
        super.interrupt();
    }

    public void shutdown() {
        running = false;
        sendAndClose(connectionId);
        super.interrupt();
    }

    @Override
    public void run() {
        DaemonHelper.startDaemon(context);
        boolean success = false;
        final int maxCount = 5;
        int tryCount = maxCount;

        while (running) {
            // connect
            while (tryCount > 0 && running && !success) {
                connectionId = connect(context.getPackageName());
                if (connectionId <= 0) {
                    Log.e("IFBDaemon", "connect fail");
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Five failures cost about ten seconds of sleeping before the else branch
                    // below restarts the daemon.
                    tryCount--;
                } else {
                    Log.e("IFBDaemon", "connect success");
                    success = true;
                    break;
                }
            }

            if (success) {
                try {
                    Thread.sleep(9000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (running) {
                    int retVal = send(connectionId, "keep");
                    if (retVal < 0) {
                        Log.e("IFBDaemon", "send fail");
                        // Connect again on the next pass.
                        success = false;
                        // tryCount is not reset here, so the reconnect uses whatever attempts were
                        // left from the last connect loop.
                        DaemonHelper.startDaemon(context);
                    }
                }
            } else {
                Log.e("IFBDaemon", "start daemon fail");

                if (running) {
                    DaemonHelper.startDaemon(context);
                } else {
                    // Leaving the loop this way still reaches the close call after it.
                    break;
                }

                tryCount = maxCount;
                continue;
            }
        }
        close(connectionId);
        super.run();
    }

    @Override
    public synchronized void start() {
        // Sets the flag before the thread begins, so run's loops are entered even if interrupt or
        // shutdown ran before start.
        running = true;
        super.start();
    }

    public native int connect(String pkg);

    public native int send(int connectionId, String data);

    public native int close(int connectionId);

    public native int sendAndClose(int connectionId);

}
