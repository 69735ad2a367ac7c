/*
 * Tests the skin store and the weather-background store end to end on Robolectric: setUp serves
 * one theme zip from a local test server, and listWithBlue writes a protobuf list reply into the
 * cache file each list screen reads. The blue and detail helpers build the item and open its
 * detail screen, a button click downloads it, and lastBroadcast finds the intent that hands the
 * file to the widget. record stores a DownloadInfo row straight into the download database. The
 * state tests use it to drive the detail button's text and DownloadChecker.isDownloaded without a
 * real download.
 */
package com.sydelix.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.protobuf.CodedOutputStream;
import com.lidroid.xutils.http.HttpHandler;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.online.base.DownloadChecker;
import com.sydelix.online.base.ListItemActivity;
import com.sydelix.online.base.LocalPublishProductItem;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.AppConstants;
import com.sydelix.util.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The skin and weather-background stores: cached lists, downloads, and using what was downloaded. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * Both the body the test server returns for /Blue.zip and the bytes expected in the downloaded
     * file; its length is also written as field 12 of the theme entry.
     */
    static final byte[] THEME = "a theme file".getBytes();
    Application app;
    String server;

    /**
     * Runs before each test, so every test gets a fresh server address, and the list replies and
     * items must be built after it.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
        // Runs the test under the named process before any activity is built.
        HostDevice.startProcess(app, ":themelist");
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        files.put("/Blue.zip", THEME);
        // The returned address prefixes every zip URL, so the record, the list reply and the item
        // all point at this server.
        server = HostDevice.serve(files);
    }

    /** A list reply as the store server sends it, with the Blue theme in the given category. */
    byte[] listWithBlue(int category) throws IOException {
        // The theme entry is encoded on its own first so it can be nested as a length-delimited
        // field inside its category.
        ByteArrayOutputStream theme = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(theme);
        out.writeInt64(1, 42);
        out.writeString(2, "Blue.png");
        out.writeString(3, "Blue");
        out.writeString(4, "1.0");
        out.writeString(5, "Ann");
        out.writeString(6, "A blue one");
        out.writeString(8, server + "/Blue.zip");
        out.writeString(10, "blue");
        out.writeInt64(12, THEME.length);
        out.writeInt32(13, 0);
        out.writeInt64(14, 1700000000L);
        out.flush();
        ByteArrayOutputStream categories = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(categories);
        // Writes categories 0 through category, and only the last one holds the theme and has
        // field 5 set to 1. With category 1 there are two entries: index 0 is empty with flag 0,
        // and index 1 holds Blue with flag 1.
        for (int i = 0; i <= category; i++) {
            ByteArrayOutputStream one = new ByteArrayOutputStream();
            CodedOutputStream c = CodedOutputStream.newInstance(one);
            c.writeInt64(1, i);
            c.writeString(2, "Category " + i);
            c.writeString(3, "");
            c.writeString(4, "");
            c.writeInt32(5, i == category ? 1 : 0);
            if (i == category) {
                c.writeByteArray(6, theme.toByteArray());
            }
            c.flush();
            // Each category is written as a repeated field 3 of the reply, so the categories are
            // kept in index order.
            out.writeByteArray(3, one.toByteArray());
        }
        out.flush();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(reply);
        out.writeInt64(1, 9);
        // The count written is category + 1, which matches the number of entries the loop wrote.
        out.writeInt32(2, category + 1);
        // The categories are already tagged field-3 entries, so appending their raw bytes after
        // fields 1 and 2 gives one valid message; protobuf fields may be concatenated.
        out.writeRawBytes(categories.toByteArray());
        out.flush();
        return reply.toByteArray();
    }

    /** The Blue item as the list gives it to the detail screen. */
    LocalPublishProductItem blue(String themeDir) {
        // Filled with only the fields the detail screens and DownloadChecker read here: name,
        // description, zip URL, theme tag and local file.
        LocalPublishProductItem item = new LocalPublishProductItem();
        item.setName("Blue");
        item.setDescription("A blue one");
        item.setZipUrl(server + "/Blue.zip");
        // The theme tag is the target directory plus the name's file form, and the local file is
        // that tag plus ".theme". record reuses both, so the database row and the item always
        // refer to the same file.
        item.setThemeTag(themeDir + LayoutSizeHelper.toFileName("Blue"));
        item.setLocalFile(item.getThemeTag() + ".theme");
        return item;
    }

    <T extends ListItemActivity> T detail(Class<T> screen, LocalPublishProductItem item) {
        // The item is passed under its class's simple name, the extra key the detail screen is
        // built to read.
        Intent intent = new Intent(app, screen).putExtra(LocalPublishProductItem.class.getSimpleName(), item);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Scans every recorded broadcast and keeps the last one with the action. It returns null when
     * none matched, which the background test checks.
     */
    Intent lastBroadcast(String action) {
        Intent found = null;
        for (Intent intent : Shadows.shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    @Test
    public void downloadedSkinIsListedAndUsedOnTheWidget() throws Exception {
        // The cache directory is created before the reply is written, since writing to a missing
        // directory would fail.
        new File(StoragePaths.cacheDir).mkdirs();
        AppConstants.writeFile(StoragePaths.cacheDir + "skinlist.pb", listWithBlue(0));
        org.robolectric.android.controller.ActivityController<SkinListMain> listScreen =
                Robolectric.buildActivity(SkinListMain.class).setup();
        SkinListMain list = listScreen.get();
        HostDevice.settle(2);
        // The server's address is hidden: the network list fails, and nothing is downloaded yet.
        assertEquals(View.VISIBLE, list.findViewById(R.id.net_error_rlt).getVisibility());

        // The item is aimed at the widget theme directory, the location the skin detail downloads
        // into.
        LocalPublishProductItem item = blue(StoragePaths.widgetThemeDir);
        SkinDetailUI detail = detail(SkinDetailUI.class, item);
        assertEquals(app.getString(R.string.Downloading), detail.downloadButton.getText().toString());
        detail.downloadButton.performClick();
        HostDevice.settle(2);
        assertTrue(Arrays.equals(THEME, AppConstants.readFile(item.getLocalFile())));
        // The download goes to a ".tmp" file beside the target, so its absence shows the finished
        // file took the final name.
        assertFalse(new File(item.getLocalFile() + ".tmp").exists());
        // A finished download is put to use at once; the progress shown ends on "use".
        assertEquals(item.getLocalFile(), lastBroadcast("com.ygui.clock.switchclock").getStringExtra("ListActivity"));
        HostDevice.settle(3);
        // Pausing and resuming the list runs its resume path again after the download.
        listScreen.pause().resume();
        assertEquals(app.getString(R.string.use), detail.downloadButton.getText().toString());

        // Clicking the title switches the list to the downloaded items, and the title then reads
        // "downloaded"; one row means only Blue was found.
        list.findViewById(R.id.city_title).performClick();
        HostDevice.settle(1);
        assertEquals(app.getString(R.string.downloaded), ((android.widget.TextView) list.findViewById(R.id.city_title)).getText().toString());
        ListView shown = (ListView) list.findViewById(R.id.skin_lv);
        assertEquals(1, shown.getAdapter().getCount());

        // Another skin in use: the detail offers "use", which hands the theme to the widget again.
        PrefsUtil.putString(app, SkinDetailUI.IN_USE_KEY, "other.theme");
        // Clearing the broadcasts first makes the later lookup find only the intent sent by this
        // click.
        Shadows.shadowOf(app).clearBroadcastIntents();
        detail = detail(SkinDetailUI.class, item);
        HostDevice.settle(1);
        // A laid-out detail image with a non-zero height shows that the preview was loaded and
        // measured.
        assertTrue(detail.findViewById(R.id.img_detail).getHeight() > 0);
        assertEquals(app.getString(R.string.use), detail.downloadButton.getText().toString());
        detail.downloadButton.performClick();
        assertEquals(item.getLocalFile(), lastBroadcast("com.ygui.clock.switchclock").getStringExtra("ListActivity"));
    }

    @Test
    public void downloadedBackgroundBecomesTheWeatherBackground() throws Exception {
        new File(StoragePaths.cacheDir).mkdirs();
        // Written with Blue in category 1, so the weather-background list reads it from the second
        // category, not the first.
        AppConstants.writeFile(StoragePaths.cacheDir + "weatherbg.pb", listWithBlue(1));
        LocalPublishProductItem item = blue(StoragePaths.weatherBackgroundDir);
        WeatherBgDetailUI detail = detail(WeatherBgDetailUI.class, item);
        detail.downloadButton.performClick();
        HostDevice.settle(2);
        // The background is checked at a fixed path under the app's data directory, not at the
        // item's local file.
        assertTrue(Arrays.equals(THEME, AppConstants.readFile("/data/data/com.sydelix.launcherclock/theme/background")));
        // The flag is read with a default of true, so false proves the download wrote it.
        assertFalse(PrefsUtil.getBoolean(app, "isWeabg", true));
        assertTrue(lastBroadcast("com.sydelix.updatebgfothemezip") != null);
        // After the background is applied and the update broadcast is sent, the detail screen
        // closes itself.
        assertTrue(detail.isFinishing());

        WeatherBgMain list = Robolectric.buildActivity(WeatherBgMain.class).setup().get();
        list.findViewById(R.id.city_title).performClick();
        HostDevice.settle(1);
        assertEquals(1, ((ListView) list.findViewById(R.id.skin_lv)).getAdapter().getCount());
    }

    /**
     * Saves a DownloadInfo row directly, halfway done at 50 of 100. Its file name is the item's
     * theme tag and its save path is the local file plus ".tmp", which are the keys the detail
     * screen and DownloadChecker look up.
     */
    DownloadInfo record(LocalPublishProductItem item, HttpHandler.State state, String url) throws Exception {
        AppDatabaseHelper helper = new AppDatabaseHelper(app);
        DownloadInfo info = new DownloadInfo();
        info.downloadUrl = url;
        info.fileName = item.getThemeTag();
        info.fileSavePath = item.getLocalFile() + ".tmp";
        info.setState(state);
        info.setProgress(50);
        info.setFileLength(100);
        helper.dbUtils.saveOrUpdate(info);
        return info;
    }

    /**
     * Builds a new detail screen on each call, so it reads whatever row was saved last. Idling the
     * main looper runs posted UI work before the button text is read.
     */
    String buttonFor(LocalPublishProductItem item) {
        SkinDetailUI detail = detail(SkinDetailUI.class, item);
        HostDevice.root(detail);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return ((Button) detail.findViewById(R.id.but_downroany)).getText().toString();
    }

    @Test
    public void downloadStatesGiveTheirButtonTexts() throws Exception {
        LocalPublishProductItem item = blue(StoragePaths.widgetThemeDir);
        // Each state is saved and then read by a freshly built screen: CANCELLED gives "continue",
        // FAILURE gives "try again" and WAITING gives "networking".
        DownloadInfo info = record(item, HttpHandler.State.CANCELLED, item.getZipUrl());
        assertEquals(app.getString(R.string.continue_download), buttonFor(item));
        info.setState(HttpHandler.State.FAILURE);
        new AppDatabaseHelper(app).dbUtils.saveOrUpdate(info);
        assertEquals(app.getString(R.string.try_again), buttonFor(item));
        info.setState(HttpHandler.State.WAITING);
        new AppDatabaseHelper(app).dbUtils.saveOrUpdate(info);
        assertEquals(app.getString(R.string.networking), buttonFor(item));
        // A download that fails while still waiting says so.
        info.setState(HttpHandler.State.FAILURE);
        new AppDatabaseHelper(app).dbUtils.saveOrUpdate(info);
        // Calling updateDownloadState(1) with the saved row in FAILURE makes the screen show a
        // net_error toast instead of changing its text.
        detail(SkinDetailUI.class, item).updateDownloadState(1);
        assertEquals(app.getString(R.string.net_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAFinishedDownloadOfTheSameAddressWithItsFileCounts() throws Exception {
        LocalPublishProductItem item = blue(StoragePaths.widgetThemeDir);
        DownloadInfo info = record(item, HttpHandler.State.SUCCESS, item.getZipUrl());
        // A SUCCESS row alone is not enough; the local file must also exist.
        assertFalse(DownloadChecker.isDownloaded(new AppDatabaseHelper(app), item));
        new File(StoragePaths.widgetThemeDir).mkdirs();
        AppConstants.writeFile(item.getLocalFile(), THEME);
        assertTrue(DownloadChecker.isDownloaded(new AppDatabaseHelper(app), item));
        // A row with a different download URL no longer counts, even with the file present.
        info.downloadUrl = server + "/Older.zip";
        new AppDatabaseHelper(app).dbUtils.saveOrUpdate(info);
        assertFalse(DownloadChecker.isDownloaded(new AppDatabaseHelper(app), item));
        info.downloadUrl = item.getZipUrl();
        info.setState(HttpHandler.State.LOADING);
        new AppDatabaseHelper(app).dbUtils.saveOrUpdate(info);
        assertFalse(DownloadChecker.isDownloaded(new AppDatabaseHelper(app), item));
        // With an empty local file the check passes even with a null helper, as the final
        // assertion shows.
        item.setLocalFile("");
        assertTrue(DownloadChecker.isDownloaded(null, item));
    }
}
