/*
 * Exercises the SDK side of the app under Robolectric: what each process does at start, push
 * payloads fed straight into PushReceiver, the device-targeting rules of PushMessage, links opened
 * through SchemeActivity, and the update download. Every test begins from HostDevice.prepare in
 * setUp. Network pieces come from a local server built by serve(). Background work is waited out
 * by polling HostDevice.settle with short sleeps for up to about ten seconds. Notifications,
 * toasts, dialogs and started activities are read back from Robolectric shadows.
 */
package com.sydelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import android.net.Uri;

import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.plugin.AppListActivity;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.push.AppIcon;
import com.sydelix.sdk.push.PushMessage;
import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.VersionUtil;
import com.sydelix.sdk.version.UpdateHelper;
import com.sydelix.weather.WeatherUIMain;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** App start per process, push messages, deep links and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * The Robolectric application, fetched again for each test in setUp.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so each test starts from the same prepared host state whatever
        // an earlier test left behind.
        HostDevice.prepare(app);
    }

    /** A local server giving a small picture and an APK. */
    static String serve() throws IOException {
        // The picture is encoded as an 8 by 8 PNG, which is why the promo check later expects a
        // bitmap 8 pixels wide.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Only two paths are served: the icon and a zero-filled package of 3000 bytes. Any other
        // path, such as weather-3.0.apk, is absent from the map, and the failed-download check
        // relies on that.
        java.util.Map<String, byte[]> files = new java.util.HashMap<String, byte[]>();
        files.put("/icon.png", png.toByteArray());
        files.put("/weather-2.0.apk", new byte[3000]);
        // Returns the server's base URL; callers append one of the two paths to it.
        return HostDevice.serve(files);
    }

    /**
     * Builds the intent the receiver expects: the action ends in SdkManager.pushAppId, the extra
     * "action" is 10001, and the payload is the string's bytes in the platform charset. onReceive
     * is called directly on the test thread, so its synchronous effects can be asserted right
     * after.
     */
    void push(String payload) {
        Intent intent = new Intent("com.igexin.sdk.action." + SdkManager.pushAppId);
        intent.putExtra("action", 10001);
        intent.putExtra("payload", payload.getBytes());
        new PushReceiver().onReceive(app, intent);
    }

    /**
     * Polls up to 100 times, 100 ms apart, and lets HostDevice.settle run pending work each round.
     * Returns null if no notification with that id appears within about ten seconds, so callers
     * must assert on the result.
     */
    Notification waitForNotification(int id) throws InterruptedException {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && Shadows.shadowOf(nm).getNotification(id) == null; i++) {
            HostDevice.settle(0);
            Thread.sleep(100);
        }
        return Shadows.shadowOf(nm).getNotification(id);
    }

    @Test
    public void appStartsInEachProcess() throws Exception {
        File theme = new File("/data/data/com.sydelix.launcherclock/theme/clock");
        // The theme file is removed first, so the check after starting ":widget" proves that this
        // process start writes it.
        theme.delete();
        HostDevice.startProcess(app, ":widget");
        assertTrue(theme.isFile());
        HostDevice.startProcess(app, ":themelist");
        // Starting the ":themelist" process must leave the image loader initialised.
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
        File shuffle = new File(com.sydelix.util.CityUtils.shuffleDbPath(app));
        // The shuffle database file is deleted so its reappearance can only come from the start
        // with an empty process suffix, which must also set SdkManager.scheme.
        shuffle.delete();
        HostDevice.startProcess(app, "");
        assertTrue(shuffle.exists());
        assertEquals("ifbweather", SdkManager.scheme);
    }

    @Test
    public void notificationPushIsShown() throws Exception {
        String server = serve();
        // An opt 1 payload with layout 1 and an icon on the local server. The receiver must post
        // notification 556 carrying a custom contentView.
        push("{\"id\":5,\"opt\":1,\"title\":\"Storm ahead\",\"content\":\"Open the app\",\"layout\":1,"
                + "\"icon\":\"" + server + "/icon.png\",\"uri\":\"http://example.test\"}");
        Notification notification = waitForNotification(556);
        assertNotNull(notification);
        assertNotNull(notification.contentView);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commandAndTextPushes() throws Exception {
        // An opt 2, subopt 2 payload with an app-scheme URI. The receiver must start an activity
        // whose data is exactly that URI.
        push("{\"opt\":2,\"subopt\":2,\"uri\":\"ifbweather://activity/com.sydelix.launcherclock/"
                + AppListActivity.class.getName() + "\"}");
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("ifbweather://activity/com.sydelix.launcherclock/" + AppListActivity.class.getName()),
                opened.getData());

        // A one-element array lets the anonymous receiver set a flag that the test reads
        // afterwards.
        final boolean[] told = new boolean[1];
        app.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("com.sydelix.clock.updatenofiti"));
        // A plain-text payload, not JSON. It must turn on the "show_noti" preference and send the
        // update broadcast.
        push("noti_weather_show");
        // Lets the queued broadcast reach the receiver registered above before the flag is read.
        HostDevice.settle(0);
        assertTrue(PrefsUtil.getBoolean(app, "show_noti", false));
        assertTrue(told[0]);

        // A promo push keeps its picture, and the main screen shows it when it opens.
        final boolean[] saved = new boolean[1];
        app.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                saved[0] = true;
            }
        }, new IntentFilter(AppIcon.ACTION_UPDATE_APPICON));
        // An opt 2, subopt 1 payload with an icon. The picture is fetched in the background, so
        // the loop waits up to about ten seconds for the ACTION_UPDATE_APPICON broadcast.
        push("{\"opt\":2,\"subopt\":1,\"title\":\"Promo\",\"uri\":\"http://example.test\",\"icon\":\"" + serve() + "/icon.png\"}");
        for (int i = 0; i < 100 && !saved[0]; i++) {
            HostDevice.settle(0);
            Thread.sleep(100);
        }
        // A saved city is added before the main screen is built and settled.
        HostDevice.addCity(app, "Sydney", "1105779", -33.869, 151.209);
        WeatherUIMain main = Robolectric.buildActivity(WeatherUIMain.class).setup().get();
        HostDevice.settle(2);
        android.widget.ImageView promo = (android.widget.ImageView) main.findViewById(R.id.iv_appicon);
        // A width of 8 matches the served 8 by 8 PNG. That shows the saved promo picture is what
        // the ImageView draws.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) promo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void pushMatchesVersionLanguageAndChannel() throws Exception {
        // Fills the static DeviceInfo fields that matching reads. With no channel configured, the
        // channel is "default".
        DeviceInfo.init(app);
        assertEquals("default", DeviceInfo.channel);
        String locale = Locale.getDefault().toString();
        // A message matches when its channel and lang equal the device's. lang is compared in
        // Locale.toString form, such as en_US.
        assertTrue(message("{\"opt\":1,\"channel\":\"default\",\"lang\":\"" + locale + "\"}").matchesDevice(app));
        assertFalse(message("{\"opt\":1,\"channel\":\"other\"}").matchesDevice(app));
        assertFalse(message("{\"opt\":1,\"lang\":\"xx_YY\"}").matchesDevice(app));
        // A vcodemin above the app's version code, or a vcodemax below it, is enough on its own to
        // reject the message.
        assertFalse(message("{\"opt\":1,\"vcodemin\":2}").matchesDevice(app));
        assertFalse(message("{\"opt\":1,\"vcodemax\":0}").matchesDevice(app));
        // An unknown opt such as 3, or bytes that are not JSON, yield null rather than an
        // exception.
        assertNull(PushMessage.fromBytes(app, "{\"opt\":3}".getBytes()));
        assertNull(PushMessage.fromBytes(app, "not json".getBytes()));

        // Versions compare part by part as numbers, not as text. "1.10" is newer than "1.9"
        // because 10 > 9, an extra trailing part makes a version newer, and equal versions are not
        // newer.
        assertTrue(VersionUtil.isNewerVersion("1.9", "1.10"));
        assertTrue(VersionUtil.isNewerVersion("1.0", "1.0.1"));
        assertFalse(VersionUtil.isNewerVersion("2.0", "1.10"));
        assertFalse(VersionUtil.isNewerVersion("1.0", "1.0"));
    }

    /**
     * Parses a JSON string into a PushMessage. Because rejected payloads give null, the
     * matchesDevice calls above expect accepted ones.
     */
    PushMessage message(String json) {
        return PushMessage.fromBytes(app, json.getBytes());
    }

    @Test
    public void schemeLinksOpenWhatTheyName() throws Exception {
        // buildActivityUri builds the link for a class. Opening it through SchemeActivity must
        // start that class and then finish SchemeActivity itself.
        Uri activityUri = SchemeActivity.buildActivityUri(app, AppListActivity.class);
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, activityUri)).setup().get();
        HostDevice.settle(1);
        assertEquals(AppListActivity.class.getName(),
                Shadows.shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scheme.isFinishing());

        // buildUrl wraps a web address. The activity started from it carries the original address
        // unchanged as its data.
        scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, SchemeActivity.buildUrl("http://example.test/page"))).setup().get();
        HostDevice.settle(1);
        assertEquals(Uri.parse("http://example.test/page"), Shadows.shadowOf(scheme).getNextStartedActivity().getData());
    }

    @Test
    public void updateDownloadsTheApkAndOffersToInstall() throws Exception {
        // Removes a file left by an earlier run, so the length check below can only pass through
        // this download.
        new File("/sdcard/download/apk/weather-2.0.apk").delete();
        String url = serve() + "/weather-2.0.apk";
        // true means the download was started, not finished.
        assertTrue(UpdateHelper.openUrl(app, url, "2.0"));
        String installText = app.getString(StringIds.Installations);
        // The download uses notification id 1. Its ticker switches to the install text only when
        // the download completes, so the loop polls until it does.
        Notification shown = waitForNotification(1);
        for (int i = 0; i < 100 && !installText.equals(shown.tickerText); i++) {
            Thread.sleep(100);
            HostDevice.settle(0);
            shown = waitForNotification(1);
        }
        assertEquals(installText, shown.tickerText);
        // The body text ends with the version name that was passed to openUrl.
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(" New version: 2.0"));
        // 3000 is the size of the served file, so the whole body was written to disk.
        assertEquals(3000, new File("/sdcard/download/apk/weather-2.0.apk").length());

        // A missing package is a failed download, not one to install.
        assertTrue(UpdateHelper.openUrl(app, serve() + "/weather-3.0.apk", "3.0"));
        // The server has no weather-3.0.apk, so this download fails. The loop waits for a toast
        // ending in Download_Failed, and no file may remain afterwards.
        String failed = app.getString(StringIds.Download_Failed);
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(failed); i++) {
            Thread.sleep(100);
            HostDevice.settle(0);
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(failed));
        assertFalse(new File("/sdcard/download/apk/weather-3.0.apk").exists());
    }

    @Test
    public void silentUpdateIsOfferedOnALaterDayAcrossTheYear() {
        com.sydelix.weather.activities.AboutActivity about = Robolectric.buildActivity(
                com.sydelix.weather.activities.AboutActivity.class).setup().get();
        // A put-off time stamped today suppresses the silent-update dialog.
        PrefsUtil.putLong(app, "after_update", System.currentTimeMillis());
        about.onNewVersionFound("", "2.0", "http://example.test/a.apk", true);
        assertNull(ShadowDialog.getLatestDialog());
        // Put off 364 days ago: a later day of the year before, when today's day number is smaller.
        PrefsUtil.putLong(app, "after_update", System.currentTimeMillis() - 364L * 24 * 3600 * 1000);
        // This passes only if the put-off check takes the year into account, not the day of the
        // year alone.
        about.onNewVersionFound("", "2.0", "http://example.test/a.apk", true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
