/*
 * Stores one object per file with Java serialization and reads it back; failures print a stack
 * trace and come back as false or null.
 */
package com.sydelix.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Keeps a Serializable object in a file. */
public class ObjectFileUtil {

    public static boolean saveObject(String path, Object object) {
        try {
            // The file is replaced, not appended to, and its folder must already exist because no
            // folders are made here.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(path)));
            try {
                // An object that isn't Serializable, or holds a field that isn't, throws here and
                // the method returns false.
                out.writeObject(object);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Null when the file is missing or unreadable. */
    public static Object loadObject(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                // The caller casts the result; the stored class must still be loadable and
                // compatible, or null comes back.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
