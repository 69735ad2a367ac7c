/*
 * Finds the first launcher-visible activity whose package name contains the given text, ignoring
 * case, and builds an explicit intent that starts it in a new task; it returns null when no
 * activity matches.
 */
package com.sydelix.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class AppLauncher {
	public static Intent findLauncherIntent(Context context, String className, boolean noSystemAppOnly) {
		final PackageManager packageManager = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);
		for (ResolveInfo resolveInfo : list) {
			// When the flag is true, only system apps and updated system apps are kept; when it is
			// false, every launcher activity is considered.
			if (noSystemAppOnly) {
				ApplicationInfo appInfo = resolveInfo.activityInfo.applicationInfo;

				// Is this a system app?
				boolean systemapp = ((appInfo.flags & (ApplicationInfo.FLAG_SYSTEM)) != 0);

				// Skip apps that are neither system apps nor updated system apps
				if (!systemapp) {
					boolean updatedsystemapp = ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
					if (!updatedsystemapp) continue;
				}
			}
			// The match is a substring test on the package name, not on the activity name, so the
			// text "clock" matches any package name that contains it.
			if (!resolveInfo.activityInfo.packageName.toLowerCase().contains(className.toLowerCase())) continue;

			String packageName = resolveInfo.activityInfo.packageName;
			String className2 = resolveInfo.activityInfo.name;
			Intent intent = new Intent(Intent.ACTION_MAIN);
			// Starting an activity from a context that is not an activity requires
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName componentName = new ComponentName(packageName, className2);
			intent.setComponent(componentName);
			return intent;
		}
		return null;
	}
}
