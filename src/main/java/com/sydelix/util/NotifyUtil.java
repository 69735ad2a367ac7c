/*
 * Sends the user to this app's page in the system settings.
 */
package com.sydelix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class NotifyUtil {

	/** Opens the system page of this app, where its notifications and start-up are allowed. */
	public static void openNotifySettings(Context context) {
		// A package URI carrying this app's package name selects its own details page.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", context.getPackageName(), null));
		// Needed when the context isn't an Activity, such as a service or the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
