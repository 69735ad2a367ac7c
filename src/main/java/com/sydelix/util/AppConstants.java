/*
 * Returns the log tag and handles whole-file reads and writes of byte arrays; both file methods
 * catch I/O errors, print them and report failure as null or false.
 */
package com.sydelix.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The app's log tag and its small file helpers (cache files on storage). */
public class AppConstants {

	public static String getTag() {
		return "ClockWeather";
	}

	public static String buildPath(String dir, String name) {
		return new File(dir, name).getPath();
	}

	public static boolean fileExists(String path) {
		// A null path is reported as missing instead of throwing.
		return path != null && new File(path).exists();
	}

	/** The whole file, or null when it is missing or unreadable. */
	public static byte[] readFile(String path) {
		File file = new File(path);
		// isFile is false both for a missing path and for a folder, so either gives null without
		// opening anything.
		if (!file.isFile()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Reads in 8 KB chunks until read returns -1, so the whole file is collected in
				// memory.
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Writes the bytes, making the folders on the way; false when that fails. */
	public static boolean writeFile(String path, byte[] data) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// An existing file is truncated and replaced; a null data array throws
				// NullPointerException, which isn't caught.
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
