/*
 * Shows a message bar as a translucent dialog over an activity, with an optional action button. It
 * closes with a hide animation when the action is tapped, when the back key is pressed or when a
 * timer fires. The constructor creates a timer thread running SnackbarTimeoutRunnable and a
 * Handler whose SnackbarHandlerCallback reports the timeout and dismisses; show starts that thread
 * once. Touches outside the bar go to the activity, so the screen beneath stays usable.
 */
package com.sydelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.view.base.ButtonFlat;

public class Snackbar extends Dialog {
    String actionText;
    Activity activity;
    View.OnClickListener actionListener;
    View snackbarView;
    ButtonFlat actionButton;
    String text;
    SnackbarCallback callback;
    float textSize = 14;
    int backgroundColor = Color.parseColor("#00bcd4");
    int highlightColor = Color.parseColor("#ebc23b");
    Thread timerThread;
    private boolean timerStarted = false;
    Handler handler;

    /**
     * Timer length in milliseconds: 30000 keeps the bar up for 30 seconds after the first show.
     */
    int durationMillis = 30000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.snackbar);
        setCanceledOnTouchOutside(false);

        ((TextView) findViewById(R.id.text)).setText(this.text);
        ((TextView) findViewById(R.id.text)).setTextSize(this.textSize);
        actionButton = (ButtonFlat) findViewById(R.id.buttonflat);

        // The button is shown only when there is an action label and a listener.
        if(this.actionText != null && this.actionListener != null) {
            actionButton.setText(this.actionText);
            actionButton.setOnClickListener(new SnackbarActionListener(this));
        } else
            actionButton.setVisibility(View.GONE);

        snackbarView = findViewById(R.id.snackbar);
        snackbarView.setBackgroundColor(backgroundColor);
    }

    /**
     * Touches strictly inside the bar's bounds are consumed here; anything else, including a touch
     * exactly on an edge, is forwarded to the activity.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getX() > snackbarView.getLeft() && event.getX() < snackbarView.getRight()
                && event.getY() < snackbarView.getBottom()
                && event.getY() > snackbarView.getTop())
            return true;
        else
            return activity.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // disallow back key pressed
    }

    @Override
    public void show() {
        super.show();
        // snackbarView is set only in onCreate, which super.show runs on the first show, so this
        // line must follow that call.
        snackbarView.setVisibility(View.VISIBLE);
        snackbarView.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.snackbar_show_animation));

        // A Thread can be started only once, so later shows leave the running timer alone, and the
        // timeout counts from the first show.
        if(!timerStarted) {
            timerThread.start();
            timerStarted = true;
        }
    };

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.snackbar_hide_animation);
        animation.setAnimationListener(new SnackbarHideListener(this));
        snackbarView.startAnimation(animation);
    }

    // Closes the dialog right away, used once the hide animation has finished
    void dismissWithoutAnimation() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    public Snackbar(Activity activity, String text, String actionText,
                    View.OnClickListener actionListener) {
        super(activity, android.R.style.Theme_Translucent);

        // The no-argument Handler binds to the looper of the thread building the snackbar, so the
        // timeout message is handled there, not on the timer thread.
        this.timerThread = new Thread(new SnackbarTimeoutRunnable(this));
        this.handler = new Handler(new SnackbarHandlerCallback(this));

        this.activity = activity;
        this.text = text;
        this.actionText = actionText;
        this.actionListener = actionListener;
    }
}
