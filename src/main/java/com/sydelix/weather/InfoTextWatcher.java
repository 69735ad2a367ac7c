/*
 * Text watcher for the feedback field: it caps the text at 200 characters and writes how many are
 * still free into the activity's counter view.
 */
package com.sydelix.weather;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows how many of the feedback text's 200 characters remain, and keeps it within them. */
class InfoTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    InfoTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Excess text is cut from the end, so pasting 250 characters keeps the first 200 and the
        // counter shows 0.
        if (s.length() > 200) {
            s.delete(200, s.length());
        }
        // The count is taken after the cut, so the shown number stays between 0 and 200.
        activity.numberText.setText(String.valueOf(200 - s.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
