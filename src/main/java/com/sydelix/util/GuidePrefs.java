/*
 * Keeps the guide flag in its own private preference file named guide, apart from the store
 * PrefsUtil uses.
 */
package com.sydelix.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the user has seen the beautify guide (key "isEnterGuide"). */
public class GuidePrefs {

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("guide", Context.MODE_PRIVATE);
	}

	public static void setEnterGuide(Context context, boolean entered) {
		// commit writes the flag to disk before returning.
		getPrefs(context).edit().putBoolean("isEnterGuide", entered).commit();
	}
}
