/*
 * Sends verbose, info and warning messages to logcat under a tag built from the caller object's
 * simple class name, a calling method name and the object's hash code.
 */
package com.sydelix.util;

import android.util.Log;

public class Logger {
	private static String tag = AppConstants.getTag();

	public static void verbose(Object object, String msg) {
		Log.v(tagFor(object), msg);
		writeLog(tagFor(object) + "----" + msg);
	}

	public static void info(Object object, String msg) {
		Log.i(tagFor(object), msg);
		writeLog(tagFor(object) + "----" + msg);
	}

	public static void warn(Object object, String msg) {
		Log.w(tagFor(object), msg);
		writeLog(tagFor(object) + "----" + msg);
	}

	public static synchronized void writeLog(String logStr) {
		// No-op: messages are only written to logcat.
	}

	private static String tagFor(Object obj) {
		return "vegeta_" + obj.getClass().getSimpleName() + "_"
				+ callerMethod() + "_" + obj.hashCode();
	}

	private static String callerMethod() {
		// The fixed stack index depends on the exact call depth through tagFor and the public
		// methods, so adding a wrapper changes which method name appears.
		return Thread.currentThread().getStackTrace()[5].getMethodName();
	}
	
}
