/*
 * Keeps boolean flags as empty marker files and stores each flag twice: once under a fixed app
 * data directory and once under the .prefs folder beneath the YouClock external storage path.
 * Setting a flag creates both files, removing it deletes both, and a check reports true only when
 * both files exist.
 */
package com.sydelix.util;

import android.text.TextUtils;

import com.kk.drawer.resource.FileUtils;

import java.io.File;
import java.io.IOException;

public class FlagFiles {
	public static void createMarker(String name) {
        setMarker(name, false);
	}

    public static void removeMarker(String name) {
        setMarker(name, true);
    }

    public static boolean hasMarker(String name, boolean defaultValue) {
        try {
            if (!TextUtils.isEmpty(name)) {
                // Slashes become underscores, so a name such as "a/b" stays the single file "a_b"
                // in each directory; the default value is returned only for an empty name or an
                // exception.
                File checkFile = new File("/data/data/com.sydelix.launcherclock/pre", name.replace("/", "_"));
                File checkFile2 = new File(prefsDir, name.replace("/", "_"));
                if (checkFile.exists() && checkFile2.exists()) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void setMarker(String name, boolean remove) {
        if (!TextUtils.isEmpty(name)) {
            File checkFile = new File("/data/data/com.sydelix.launcherclock/pre", name.replace("/", "_"));
            File checkFile2 = new File(prefsDir, name.replace("/", "_"));
            if (remove) {
                if (checkFile.exists()) {
                    checkFile.delete();
                }
                if (checkFile2.exists()) {
                    checkFile2.delete();
                }
            } else {
                // Each copy is created in its own try block, so a failure in one directory still
                // attempts the other; that leaves a single marker, and hasMarker then reports
                // false.
                try {
                    FileUtils.ensureDirectory("/data/data/com.sydelix.launcherclock/pre");
                    checkFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    FileUtils.ensureDirectory(prefsDir);
                    checkFile2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	private static final String prefsDir = StoragePaths.youClockDir + "/.prefs";

}
