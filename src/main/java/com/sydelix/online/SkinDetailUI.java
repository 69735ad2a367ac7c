/*
 * Detail screen for one clock skin. Applying or using it broadcasts the skin's local file to the
 * clock, stores that path under IN_USE_KEY and relabels the download button. isInUse compares the
 * stored path with this item's path, so the label holds across restarts.
 */
package com.sydelix.online;

import android.content.Intent;
import android.text.TextUtils;

import com.sydelix.launcherclock.R;
import com.sydelix.online.base.ListItemActivity;
import com.sydelix.sdk.util.PrefsUtil;

/**
 * A clock skin's details. Applying it hands the theme file to the clock widget
 * (com.ygui.clock.switchclock, extra "ListActivity") and remembers it as the skin in use.
 */
public class SkinDetailUI extends ListItemActivity {
    /**
     * Preference key that holds the local file path of the applied skin; applyTheme writes it and
     * isInUse reads it.
     */
    static final String IN_USE_KEY = "clock.theme.using";

    @Override
    protected void applyTheme() {
        Intent intent = new Intent("com.ygui.clock.switchclock");
        intent.putExtra("ListActivity", item.getLocalFile());
        sendBroadcast(intent);
        PrefsUtil.putString(this, IN_USE_KEY, item.getLocalFile());
        downloadButton.setText(R.string.using);
    }

    @Override
    protected void useTheme() {
        applyTheme();
    }

    @Override
    protected boolean isInUse() {
        return TextUtils.equals(PrefsUtil.getString(this, IN_USE_KEY, null), item.getLocalFile());
    }
}
