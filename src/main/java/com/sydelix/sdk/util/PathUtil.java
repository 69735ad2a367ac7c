/*
 * File-system helpers that work on path strings: joining, emptying a folder, listing names and
 * deleting one file.
 */
package com.sydelix.sdk.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PathUtil {

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    public static void clearDirectory(String path) {
        File[] files = new File(path).listFiles();
        // Null when the path isn't a folder or can't be read, so there is nothing to do.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete removes only empty folders.
                clearDirectory(file.getPath());
            }
            file.delete();
        }
    }

    public static List<String> listFileNames(String path) {
        List<String> names = new ArrayList<String>();
        // Gives bare names, not full paths, in no guaranteed order.
        String[] list = new File(path).list();
        if (list != null) {
            for (String name : list) {
                names.add(name);
            }
        }
        return names;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
