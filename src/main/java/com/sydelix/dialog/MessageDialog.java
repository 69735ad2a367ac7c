/*
 * Translucent dialog with a title, message body, an accept button and an optional cancel button.
 * The text and listener setters store values that onCreate applies when it builds the views.
 * Button clicks go through wrapper listeners that call the stored listener and then dismiss. The
 * cancel button is found and shown only if cancelText is non-null when onCreate runs.
 */
package com.sydelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sydelix.launcherclock.R;
import com.sydelix.view.base.ButtonFlat;

public class MessageDialog extends Dialog {

    String title;
    String message;
    TextView titleView;
    TextView messageView;
    ButtonFlat acceptButton;
    ButtonFlat cancelButton;
    String acceptText;
    String cancelText;
    View.OnClickListener acceptListener;
    View.OnClickListener cancelListener;

    Context context;

    public MessageDialog(Context context, String title, String message) {
        super(context, android.R.style.Theme_Translucent);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    /**
     * Takes effect only before onCreate; a later call updates the field but not the button.
     */
    public void setAcceptText(String acceptText) {
        this.acceptText = acceptText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Must be called before onCreate for the cancel button to appear and use this listener.
     */
    public void setCancelButton(String cancelText, View.OnClickListener cancelListener) {
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        titleView = (TextView) findViewById(R.id.title);
        // setTitleText hides the title view when title is null.
        setTitleText(title);
        messageView = (TextView) findViewById(R.id.message);
        setMessageText(message);

        acceptButton = (ButtonFlat) findViewById(R.id.button_accept);
        if (acceptText != null) {
            acceptButton.setText(acceptText);
        }
        // The wrapper reads acceptListener at click time, so a listener stored before onCreate is
        // still called and followed by dismiss.
        acceptButton.setOnClickListener(new MessageDialogAcceptListener(this));

        // With null cancelText the cancel button keeps its layout state, gets no listener, and
        // cancelButton stays null.
        if (cancelText != null) {
            cancelButton = (ButtonFlat) findViewById(R.id.button_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(new MessageDialogCancelListener(this));
        }
    }

    /**
     * Needs messageView, so it can only be called after onCreate.
     */
    public void setMessageText(String message) {
        this.message = message;
        messageView.setText(message);
    }

    public void setTitleText(String title) {
        this.title = title;
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Before onCreate this only stores the listener for the wrapper. After onCreate it replaces
     * the wrapper on the button, so a click runs only this listener and does not dismiss.
     */
    public void setAcceptListener(View.OnClickListener listener) {
        acceptListener = listener;
        if (acceptButton != null) {
            acceptButton.setOnClickListener(listener);
        }
    }
}
