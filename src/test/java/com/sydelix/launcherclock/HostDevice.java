/*
 * Helpers that make Robolectric look like a running device for the app's tests. prepare creates
 * the app's data folders and grants its requested permissions. startProcess and onTop set what
 * ActivityManager reports, and settle lets background threads and posted work run. addCity and
 * savedCities write and read the tmpcity table through CityProvider, collectTexts walks a view
 * tree for its texts, and serve hands out files over local HTTP. All methods are static and keep
 * no state between calls.
 */
package com.sydelix.launcherclock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydelix.weather.CityProvider;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What a device gives the app under Robolectric: its data folder at the path the code names, the
 * permissions the manifest asks for (granted as a user would), and time for background work.
 */
public class HostDevice {

    public static void prepare(Application app) throws Exception {
        File data = new File("/data/data/" + app.getPackageName());
        // mkdirs just returns false when a folder already exists, so prepare can run before every
        // test.
        new File(data, "databases").mkdirs();
        new File(data, "theme").mkdirs();
        new File(data, "pre").mkdirs();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, and all of them are
        // granted at once.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Starts the app again as the system would in the named process (":widget", ":themelist" or ""). */
    public static void startProcess(Application app, String suffix) {
        // The only process reported gets this test's own pid, so code that looks up its process
        // name by pid finds the package name plus the suffix; onCreate then runs under that name.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName() + suffix;
        info.pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Collections.singletonList(info));
        app.onCreate();
    }

    /** Saves a city as the city picker does: a row in tmpcity. */
    public static void addCity(Application app, String name, String postId, double latitude, double longitude) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("postID", postId);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        // isLocation is always 0 here, so rows added this way read back as name:0.
        values.put("isLocation", 0);
        app.getContentResolver().insert(CityProvider.TMP_CITY_URI, values);
    }

    /** The saved cities in order, each as name:isLocation. */
    public static List<String> savedCities(Application app) {
        List<String> names = new ArrayList<String>();
        // No selection or sort order is given, so the list follows the order the provider returns.
        Cursor cursor = app.getContentResolver().query(CityProvider.TMP_CITY_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name"))
                    + ":" + cursor.getInt(cursor.getColumnIndex("isLocation")));
        }
        cursor.close();
        return names;
    }

    /** Puts the activity on top of the app's task, as the system reports it once it is shown. */
    public static void onTop(Application app, Class<? extends Activity> activity) {
        // Top and base are the same activity, in a single task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        task.baseActivity = task.topActivity;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** Lets background tasks finish and runs what they post, for up to the given seconds. */
    public static void settle(int seconds) throws InterruptedException {
        // Each round moves the main looper's clock on by 100 ms and also sleeps 100 ms of real
        // time, so posted delays and other threads both make progress. settle(3) is 30 rounds,
        // about 3 s; with 0, no rounds run.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // A final idle runs anything posted for the current time.
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible text views, in layout order. */
    public static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and a view is visited before its children, which gives layout
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A local web server giving each path's bytes; answers 404 for other paths. Returns its address. */
    public static String serve(final java.util.Map<String, byte[]> files) throws java.io.IOException {
        // Port 0 lets the system pick a free port, which is read back for the returned address.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                byte[] body = files.get(exchange.getRequestURI().getPath());
                // A length of -1 tells HttpExchange there is no body, which is used for the 404
                // reply.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public static View root(Activity activity) {
        // The decor view is the window's outermost view, so its tree holds the whole screen.
        return activity.getWindow().getDecorView();
    }
}
