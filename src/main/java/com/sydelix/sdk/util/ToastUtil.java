/*
 * Short helpers that show a toast from a string resource or from text, plus one that cuts a long
 * toast off after a chosen delay.
 */
package com.sydelix.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {

    public static void showShortToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** Shows the text for about the given milliseconds. */
    public static void showToast(Context context, String text, int duration) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        // new Handler() binds to the calling thread's Looper, so showToast must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancelling ends the toast early: with 1000 ms it disappears after one second
                // instead of lasting the long length.
                toast.cancel();
            }
        }, duration);
    }
}
