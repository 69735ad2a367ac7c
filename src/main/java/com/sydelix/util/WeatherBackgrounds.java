/*
 * Chooses the background drawn behind the weather display. A theme background is a zip archive
 * copied to a fixed path in the app's data directory. loadWeatherDrawable opens that archive and
 * picks an image entry by file name, based on the weather code, its type key and whether it is
 * night. With no archive, no matching entry or any error, it falls back to a half-size gradient
 * bitmap in the colors of the scheme index from DefaultWeaBgDetailUI.
 */
package com.sydelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.sydelix.launcherclock.R;
import com.sydelix.online.DefaultWeaBgDetailUI;
import com.kk.drawer.resource.BitmapLoader;
import com.kk.drawer.resource.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class WeatherBackgrounds {

    /**
     * Night is any hour from 18 through 23 or from 0 through 6, in the device's default time zone;
     * for example, 06:59 counts as night and 07:00 as day.
     */
    static boolean isNightTime(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if(hour >= 18 || hour <= 6) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first entry found, trying .jpg before .png at each step: bg, then at night
     * weather_ with the code plus 100, then weather_ with the code, then at night night_ with the
     * type key, then the bare type key. For example, code 5 at 20:00 tries bg.jpg, bg.png,
     * weather_105.jpg, weather_105.png, weather_5.jpg, weather_5.png, then night_heavy_rain.jpg;
     * null means no candidate exists.
     */
    static ZipEntry findBackgroundEntry(ZipFile zipFile, int weatherCode, String weatherType) {
        ZipEntry entry = null;
        // find special bg
        if(entry == null)
            entry = zipFile.getEntry("bg.jpg");
        if(entry == null)
            entry = zipFile.getEntry("bg.png");

        // find night bg
        boolean isNightTime = isNightTime(System.currentTimeMillis());
        if(isNightTime && entry == null) {
            entry = zipFile.getEntry("weather_" + (100 + weatherCode) + ".jpg");
            if(entry == null)
                entry = zipFile.getEntry("weather_" + (100 + weatherCode) + ".png");
        }

        //find weather bg
        if(entry == null) {
            entry = zipFile.getEntry("weather_" + weatherCode + ".jpg");
            if(entry == null)
                entry = zipFile.getEntry("weather_" + weatherCode + ".png");
        }

        // find night bg
        if(isNightTime && entry == null) {
            entry = zipFile.getEntry("night_" + weatherType + ".jpg");
            if(entry == null)
                entry = zipFile.getEntry("night_" + weatherType + ".png");
        }

        // find default bg
        if(entry == null) {
            entry = zipFile.getEntry(weatherType + ".jpg");
            if(entry == null)
                entry = zipFile.getEntry(weatherType + ".png");
        }
        return entry;
    }

    public static void copyBackground(Context context, String fromPath) {
        // Installs the archive at fromPath as the one that getWeatherDrawable reads.
        FileUtils.copyFile(fromPath, "/data/data/com.sydelix.launcherclock/theme/background");
    }

    public static Drawable getWeatherDrawable(Context context, int weatherCode, int width,
                                              int height) {
        String path = "/data/data/com.sydelix.launcherclock/theme/background";
        return loadWeatherDrawable(context, path, weatherCode, width, height);
    }

    public static Drawable loadWeatherDrawable(Context context, String path, int weatherCode,
                                               int width, int height) {
        File file = new File(path);
        String weatherType = getWeatherKey(weatherCode);
        Drawable drawable = null;
        // A missing file skips straight to the gradient fallback.
        if(file.exists()) {
            InputStream inputStream = null;
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(file);
                ZipEntry entry = findBackgroundEntry(zipFile, weatherCode, weatherType);
                if(entry != null) {
                    inputStream = zipFile.getInputStream(entry);
                    drawable = BitmapLoader.loadDrawable(context, inputStream);
                }
            } catch (ZipException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The entry stream and the archive are both closed whether or not loading
                // succeeded, the stream first because it reads from the archive.
                try {
                    if(inputStream != null)
                        inputStream.close();
                    if(zipFile != null)
                        zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if(drawable == null) {
            // create gradient bg drawable here
            Drawable createdDrawable = createGradientDrawable(context, width, height);
            if(createdDrawable != null) {
                return createdDrawable;
            }
        }
        return drawable;
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        if(bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * Draws at half the requested size, so width and height must each be at least 2 or
     * Bitmap.createBitmap throws; for example, 1080 by 1920 gives a 540 by 960 bitmap.
     */
    public static Drawable createGradientDrawable(Context context, int width, int height) {
        int colorScheme = DefaultWeaBgDetailUI.getColorIndex(context);
        ColorScheme scheme = getColorScheme(colorScheme);
        Bitmap bitmap = Bitmap.createBitmap(width / 2, height / 2, Bitmap.Config.ARGB_8888);
        String description = "color:" + scheme.startColor + "/" + scheme.endColor;
        drawGradient(bitmap, scheme.startColor, scheme.endColor, width / 2, height / 2);
        return toDrawable(context, bitmap);
    }

    public static void drawGradient(Bitmap bitmap, int startColor, int endColor, int width, int height) {
        // The radial gradient is centered at the top middle with a radius of 1.2 times the height,
        // for example center (270, 0) and radius 1152 for 540 by 960. The linear gradient runs
        // corner to corner, and DARKEN keeps the darker of the two in each channel.
        Shader radialGradien = new RadialGradient(width/2, 0,
                Math.round(height*1.2f), startColor, endColor, Shader.TileMode.REPEAT);
        Shader linearGradient = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.REPEAT);
        Shader composeShader = new ComposeShader(radialGradien, linearGradient, PorterDuff.Mode.DARKEN);
        Paint paint = new Paint();
        paint.setShader(composeShader);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Maps a weather code to the type key used in background file names; codes 0 to 24 are listed,
     * and any other code falls back to "sunny".
     */
    static String getWeatherKey(int weatherCode) {
        switch (weatherCode) {
        case 0:
            return "sunny";
        case 1:
            return "cloudy";
        case 2:
            return "overcast";
        case 3:
        case 23:
        case 24:
            return "fggy";
        case 4:
            return "storm";
        case 5:
        case 6:
            return "heavy_rain";
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 22:
            return "rain";
        case 12:
        case 14:
        case 15:
        case 16:
        case 17:
            return "snow";
        case 13:
            return "snow_strom";
        case 18:
        case 19:
        case 20:
        case 21:
            return "sand";
        }
        return "sunny";
    }

    /**
     * Builds a new ColorScheme for index 1 to 8, each using one color for both start and end; any
     * other index gets the same scheme as 1.
     */
    public static ColorScheme getColorScheme(int colorScheme) {
        switch (colorScheme) {
        case 1:
            return new ColorScheme(R.drawable.ic_color_1, 0x11bcd4L, 0x11bcd4L);
        case 2:
            return new ColorScheme(R.drawable.ic_color_2, 0x11a9f5L, 0x11a9f5L);
        case 3:
            return new ColorScheme(R.drawable.ic_color_3, 0x5c6bc2L, 0x5c6bc2L);
        case 4:
            return new ColorScheme(R.drawable.ic_color_4, 0x34495eL, 0x34495eL);
        case 5:
            return new ColorScheme(R.drawable.ic_color_5, 0x9a59b5L, 0x9a59b5L);
        case 6:
            return new ColorScheme(R.drawable.ic_color_6, 0x1fb9a5L, 0x1fb9a5L);
        case 7:
            return new ColorScheme(R.drawable.ic_color_7, 0xff7e17L, 0xff7e17L);
        case 8:
            return new ColorScheme(R.drawable.ic_color_8, 0xff6656L, 0xff6656L);
        }
        return new ColorScheme(R.drawable.ic_color_1, 0x11bcd4L, 0x11bcd4L);
    }

    /**
     * Reads the scheme index from DefaultWeaBgDetailUI and returns its color as a "#rrggbb"
     * string; an index outside 1 to 8 gets "#5c6bc2".
     */
    public static String getColorHex(Context context) {
        int colorScheme = DefaultWeaBgDetailUI.getColorIndex(context);
        switch (colorScheme) {
        case 1:
            return "#00bcd4";
        case 2:
            return "#00a9f5";
        case 3:
            return "#5c6bc2";
        case 4:
            return "#34495e";
        case 5:
            return "#9a59b5";
        case 6:
            return "#0fb9a5";
        case 7:
            return "#ff7e17";
        case 8:
            return "#ff6656";
        }
        return "#5c6bc2";
    }
}
