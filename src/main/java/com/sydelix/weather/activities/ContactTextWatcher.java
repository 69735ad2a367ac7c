/*
 * Enforces a 200-character limit on the feedback box. onTextChanged records the text, and
 * afterTextChanged then updates the remaining-count label, clears activity.content when the box is
 * empty, and removes the excess character with a toast once the length passes 200.
 */
package com.sydelix.weather.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.ToastUtil;

class ContactTextWatcher implements TextWatcher {

    final ContactUsActivity activity;

    /**
     * Set in onTextChanged, which runs before afterTextChanged for the same edit.
     */
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    ContactTextWatcher(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.feedbackEdit.getSelectionStart();
        selectionEnd = activity.feedbackEdit.getSelectionEnd();
        activity.numberText.setText("" + (200 - lastText.length()));

        if (lastText.length() == 0) {
            activity.content = "";
        }

        if (lastText.length() > 200) {
            ToastUtil.showShortToastRes(activity.context, R.string.app_error_message);
            // Example: typing a 201st character at the end leaves the cursor at 201, so the range
            // 200 to 201 is deleted. That deletion edits s again and reruns this watcher, which
            // refreshes the counter.
            s.delete(selectionStart - 1, selectionEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.lastText = s;
    }
}
