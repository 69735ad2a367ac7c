/*
 * Loads fonts and bitmap drawables for the drawer views, either from the app's own resources or
 * from a zip file on disk. A font is first extracted from the zip into a directory, reused if
 * already there, then turned into a Typeface held in a static cache keyed by font name. Drawables
 * come from zip entries searched across a fixed list of density folders, one at a time or as a
 * numbered series. Failures are printed and give null or a shorter list instead of throwing.
 */
package com.kk.drawer.resource;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourceLoader {

    /**
     * Shared by all callers and keyed only by font name, so a name loaded from one zip is returned
     * for every later zip path until clearTypefaceCache empties it.
     */
    private static HashMap typefaceCache = new HashMap();
    /**
     * Folder prefixes tried for each drawable name; the final empty prefix stands for the zip
     * root.
     */
    private static final String[] drawableDirs = new String[]{"res/drawable-hdpi/", "res/drawable-xhdpi/", "res/drawable-xxhdpi/", ""};

    public static void clearTypefaceCache() {
        typefaceCache.clear();
    }

    public static Typeface loadTypeface(Context context, String zipPath, String extractPath, String fontName) {
        Typeface typeface = null;
        
        if (typefaceCache == null) {
            typefaceCache = new HashMap();
        } else {
            // A hit returns at once without touching the file system; only non-null typefaces are
            // stored, so a failed load is tried again on the next call.
            if (typefaceCache.containsKey(fontName)) {
                return (Typeface) typefaceCache.get(fontName);
            }
        }

        String fontPath = resolveFontFile(context, zipPath, extractPath, fontName);
        // An empty path means no font name was given or extraction did not succeed; either way the
        // method returns null.
        if (!TextUtils.isEmpty(fontPath) && new File(fontPath).exists()) {
            try {
                typeface = Typeface.createFromFile(fontPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (typeface != null) {
            typefaceCache.put(fontName, typeface);
        }
        return typeface;
    }

    private static String resolveFontFile(Context context, String zipPath, String extractPath, String fontName) {
        String fontPath = "";
        if (fontName != null && fontName.length() != 0) {
            File extractedFile = new File(extractPath, fontName);
            if (extractedFile.exists()) {
                fontPath = extractedFile.getAbsolutePath();
            } else {
                // When the file is not yet in extractPath, the zip entry of the same name is
                // extracted to that spot, so later calls find it there.
                if (FileUtils.extractZipEntry(zipPath, fontName, extractedFile.getAbsolutePath())) {
                    fontPath = extractedFile.getAbsolutePath();
                }
            }
        }
        return fontPath;
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when the app package has no drawable of that name, which
        // getDrawable below treats as not found.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Drawable getDrawable(Context context, String drawableName) {
        Drawable drawable = null;
        int id = getDrawableId(context, drawableName);
        if (id != 0) {
            drawable = context.getResources().getDrawable(id);
        }
        return drawable;
    }

    public static Drawable loadDrawableFromZip(Context context, String entryName, String zipPath) {
        Drawable drawable = null;
        InputStream inputStream = null;
        ZipFile zipFile = null;
        try {
            // Any failure opening the zip or decoding is printed and leaves the result null; the
            // finally block closes the entry stream before its zip file.
            zipFile = new ZipFile(zipPath);
            inputStream = findZipEntryStream(zipFile, entryName);
            drawable = BitmapLoader.loadDrawable(context, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    private static InputStream findZipEntryStream(ZipFile zipFile, String name) throws IOException {
        InputStream inputStream = null;
        // Walks the folders backwards; the last match found wins, .jpg over .png
        for (int i = drawableDirs.length - 1; i >= 0; i--) {
            // For example, a name found both at the zip root and in res/drawable-hdpi/ resolves to
            // the hdpi copy, because index 0 is checked last; with no match anywhere the result is
            // null.
            ZipEntry entry = zipFile.getEntry(drawableDirs[i] + name + ".png");
            if (entry != null) {
                inputStream = zipFile.getInputStream(entry);
            }
            ZipEntry entry2 = zipFile.getEntry(drawableDirs[i] + name + ".jpg");
            if (entry2 != null) {
                inputStream = zipFile.getInputStream(entry2);
            }
        }
        return inputStream;
    }

    public static List loadDrawableList(Context context, String zipPath, String prefix, int count) {
        List drawableList = new ArrayList();
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(zipPath);

            // Entries are named prefix plus 0 to count-1, so prefix num and count 3 ask for num0,
            // num1 and num2. An exception ends the loop and returns only the items loaded so far.
            for (int i = 0; i < count; i++) {
                InputStream inputStream = findZipEntryStream(zipFile, prefix + i);
                Drawable drawable = BitmapLoader.loadDrawable(context, inputStream);
                drawableList.add(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawableList;
    }

    public static void extractFile(Context context, String sourcePath, String targetPath) {
        FileUtils.copyFile(sourcePath, targetPath);
    }

    public static void extractAsset(Context context, String assetPath, String targetPath) {
        FileUtils.copyAsset(context, assetPath, targetPath);
    }
}
