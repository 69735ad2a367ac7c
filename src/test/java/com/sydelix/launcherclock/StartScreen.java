/*
 * Runs the app's entry screen and follows the screens it opens, saving a picture and the visible
 * texts of each. start picks the activity and puts it on top through HostDevice.onTop. It then
 * builds the activity, waits with settle and hands it to show; the next started activity inside
 * the package becomes the next screen. show calls picture, which clears hardware layers through
 * invalidate and then draws a second of frames into a bitmap. show then writes the PNG and prints
 * the texts gathered by HostDevice.collectTexts.
 */
package com.sydelix.launcherclock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.kk.weather.WeatherServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this machine (README): the stand-in weather server, then the launcher
 * activity (or the one named by -Dstart.activity) with the App application under Robolectric.
 * Each shown screen is saved to target/screens/ and its texts printed; a screen the shown one
 * starts is shown next, up to three.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        WeatherServerRule.start();
        Application app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
        Intent intent = new Intent();
        String name = System.getProperty("start.activity");
        // A missing or empty property falls back to the first activity in this package that
        // answers MAIN with the LAUNCHER category.
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            name = launcher.activityInfo.name;
        }
        intent.setClassName(app, name);
        // The loop stops after three screens, or as soon as no further screen was started.
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The task list names this activity as top before it is built, so code that asks
            // ActivityManager during creation already sees it.
            HostDevice.onTop(app, type);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            HostDevice.settle(6);
            show(activity);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent with no component, or one aimed at another package, is printed and ends
            // the walk.
            if (intent != null && (intent.getComponent() == null
                    || !app.getPackageName().equals(intent.getComponent().getPackageName()))) {
                System.out.println("started outside the app: " + intent);
                intent = null;
            }
        }
    }

    /** Views drawn through a layer are drawn anew, so the picture shows their current state. */
    static void invalidate(View view) {
        if (view.getLayerType() == View.LAYER_TYPE_HARDWARE) {
            // With the layer turned off, the view draws straight to the canvas rather than from a
            // stored layer.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        view.invalidate();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                invalidate(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The window's picture, as the start saves it. */
    public static Bitmap picture(Activity activity) {
        View root = HostDevice.root(activity);
        invalidate(root);
        // Each side is at least 1 pixel, since a bitmap of zero size cannot be created, as before
        // layout.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A second of frames with the drawing time moving on, as a device draws them, so that
        // animations (the drawer's layout animation) have run to their end in the picture.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        long start = SystemClock.uptimeMillis();
        // Steps of 16 ms from start to start+1000 give 63 frames. mDrawingTime on the root's
        // attach info is the time the views draw against, and erasing first leaves only the last
        // frame in the bitmap.
        for (long time = start; time <= start + 1000; time += 16) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", time);
            bitmap.eraseColor(0);
            root.draw(canvas);
        }
        return bitmap;
    }

    static void show(Activity activity) throws Exception {
        View root = HostDevice.root(activity);
        Bitmap bitmap = picture(activity);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity's simple class name, so a screen of the same class
        // shown twice overwrites its picture.
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        List<String> texts = new ArrayList<String>();
        HostDevice.collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + " (" + file + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }
}
