/*
 * Asks the home-screen launcher, by broadcast, to add a shortcut that opens a URI, with its icon
 * given either as a resource or as a bitmap. Both entry points build the same broadcast through
 * shortcutIntent and differ only in the icon extra.
 */
package com.sydelix.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/** Home-screen shortcuts that open a URI. */
public class ShortcutUtil {
    static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    public static void addShortcut(Context context, Uri uri, int titleRes, int iconRes) {
        Intent intent = shortcutIntent(uri, context.getString(titleRes));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, iconRes));
        context.sendBroadcast(intent);
    }

    public static void addShortcutWithBitmap(Context context, Uri uri, String title, Bitmap icon) {
        Intent intent = shortcutIntent(uri, title);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        context.sendBroadcast(intent);
    }

    private static Intent shortcutIntent(Uri uri, String title) {
        Intent target = new Intent(Intent.ACTION_VIEW, uri);
        // The shortcut starts from the launcher, outside any task of this app, so the view
        // activity needs a new task.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent = new Intent(ACTION_INSTALL_SHORTCUT);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        // Asks the launcher not to add a second shortcut with the same name.
        intent.putExtra("duplicate", false);
        return intent;
    }
}
