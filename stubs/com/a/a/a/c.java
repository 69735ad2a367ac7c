/*
 * Small working replacement for a list-appearance animation library (served under other names),
 * under the names the app calls: the controller of a_2. Items fade and slide in, one after the
 * other, the first time each is shown since the last reset, while animating is on.
 */
package com.a.a.a;

import android.view.View;

public class c {
    private static final long STAGGER = 60;

    private long duration = 300;
    private boolean enabled = true;
    private int lastAnimated = -1;
    private long firstStart;
    private e pending;

    /** Sets how long one item's animation lasts. */
    public void b(int millis) {
        duration = millis;
    }

    /** Resets: every item animates again when next shown. */
    public void a() {
        lastAnimated = -1;
    }

    /** Turns animating off. */
    public void b() {
        enabled = false;
    }

    /** Turns animating on. */
    public void c() {
        enabled = true;
    }

    /** Runs the callback once, when the list next draws an item. */
    public void a(e callback) {
        pending = callback;
    }

    protected void animate(int position, View view) {
        if (pending != null) {
            e callback = pending;
            pending = null;
            callback.a();
        }
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationY(0);
        if (!enabled || position <= lastAnimated) {
            return;
        }
        long now = System.currentTimeMillis();
        if (lastAnimated < 0) {
            firstStart = now;
        }
        lastAnimated = position;
        long delay = Math.max(0, firstStart + position * STAGGER - now);
        view.setAlpha(0f);
        view.setTranslationY(view.getResources().getDisplayMetrics().density * 24);
        view.animate().alpha(1f).translationY(0).setStartDelay(delay).setDuration(duration).start();
    }
}
