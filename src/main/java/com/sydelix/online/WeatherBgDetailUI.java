/*
 * Detail screen for one weather background. Applying or using it starts WeatherBgApplyTask with
 * the item's local file. isInUse reads two preferences: the isWeabg flag and the name stored under
 * detailTomButDownAlyfoWeaBg.
 */
package com.sydelix.online;

import android.text.TextUtils;

import com.sydelix.online.base.ListItemActivity;
import com.sydelix.sdk.util.PrefsUtil;

/**
 * A weather background's details. Applying it copies the background into place
 * (WeatherBgApplyTask), which then marks it as the one in use.
 */
public class WeatherBgDetailUI extends ListItemActivity {

    @Override
    protected void applyTheme() {
        new WeatherBgApplyTask(this, this).execute(new String[]{item.getLocalFile()});
    }

    @Override
    protected void useTheme() {
        applyTheme();
    }

    /** In use while a picture background is chosen and it is this one. */
    @Override
    protected boolean isInUse() {
        // A missing isWeabg preference counts as true, so nothing reads as in use until one has
        // been set to false. The match is on the item's name, not its file.
        return !PrefsUtil.getBoolean(this, "isWeabg", true)
                && TextUtils.equals(PrefsUtil.getString(this, "detailTomButDownAlyfoWeaBg", null), item.getName());
    }
}
