/*
 * Color picker dialog whose cancel button closes it and whose go button closes it and opens
 * another screen. The constructor stores the context and initial color and registers a dismiss
 * listener. onCreate builds the views and wires the listeners, and show animates the content and
 * root views. Views are looked up only in onCreate, so contentView and rootView stay null until
 * the dialog is first created.
 */
package com.sydelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import com.sydelix.launcherclock.R;

public class ColorPickerDialog extends Dialog {

    View contentView;
    View rootView;
    Context context;
    View cancelButton;
    View goButton;
    /**
     * Opaque black in ARGB by default; a null constructor argument leaves this value in place.
     */
    int color = 0xff000000;

    public ColorPickerDialog(Context context, Integer color) {
        super(context, R.style.ColorDialog);
        this.context = context;
        if (color != null) {
            this.color = color;
        }

        setOnDismissListener(new ColorPickerDismissListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requested before super.onCreate and setContentView because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color);

        cancelButton = findViewById(R.id.colordialog_btn_cancel);
        cancelButton.setOnClickListener(new ColorPickerCancelListener(this));

        goButton = findViewById(R.id.colordialog_btn_go);
        goButton.setOnClickListener(new ColorPickerGoListener(this));

        contentView = findViewById(R.id.contentSelector);
        rootView = findViewById(R.id.rootSelector);
        // Touches on the root are filtered against contentView's bounds, so contentView must be
        // found before any touch arrives.
        rootView.setOnTouchListener(new ColorPickerTouchListener(this));
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, which triggers onCreate on first show, so both views are already
        // bound here.
        contentView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.dialog_main_show_amination));
        rootView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.dialog_root_show_amin));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
