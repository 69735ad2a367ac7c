/*
 * Tests the app list and the app market screens, which are loaded from cached ThemeList replies
 * written before each activity is built. twoApps reuses ProtoMessagesTest's encoders to build a
 * two-ad list whose URLs point at a given server. The app-list test serves a ping path and watches
 * for it being requested when a row is clicked. The market test checks the tab count, the home
 * fragment's adapters and that the grid sits below the banner.
 */
package com.sydelix.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.protobuf.CodedOutputStream;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.online.product.ProtoMessagesTest;
import com.sydelix.util.AppConstants;
import com.sydelix.util.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The app list and the market, from their cached server replies. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
        // Every test writes its reply into the cache directory, so it is created once for all of
        // them.
        new File(StoragePaths.cacheDir).mkdirs();
    }

    /** A ThemeList reply with two apps whose tracking URLs are on the given server. */
    static byte[] twoApps(String server) throws IOException {
        // Each ad's click URL is on the server, so its ping URL, the click URL + "/ping", is too.
        final byte[] first = ProtoMessagesTest.adInfo("Clock Pro", server + "/img1", server + "/click1");
        final byte[] second = ProtoMessagesTest.adInfo("Notes", server + "/img2", server + "/click2");
        return ProtoMessagesTest.bytes(new ProtoMessagesTest.Writer() {
            public void write(CodedOutputStream out) throws IOException {
                out.writeInt32(1, 2);
                out.writeByteArray(2, first);
                out.writeByteArray(2, second);
            }
        });
    }

    @Test
    public void appListShowsCachedAppsAndARowOpensAndPingsItsApp() throws Exception {
        final boolean[] pinged = new boolean[1];
        // The served map's get is overridden so that a lookup of "/click2/ping" sets the flag
        // before returning the body.
        Map<String, byte[]> files = new HashMap<String, byte[]>() {
            @Override
            public byte[] get(Object path) {
                if ("/click2/ping".equals(path)) {
                    pinged[0] = true;
                }
                return super.get(path);
            }
        };
        // The ping path is given an empty body so the lookup finds an entry.
        files.put("/click2/ping", new byte[0]);
        String server = HostDevice.serve(files);
        AppConstants.writeFile(StoragePaths.cacheDir + "applist.pb", twoApps(server));

        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        HostDevice.settle(2);
        ListView list = (ListView) activity.findViewById(R.id.simple_wall_list);
        assertEquals(2, list.getAdapter().getCount());

        // Clicking the second row's download button must both open its click URL and ping its ping
        // URL.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_download).performClick();
        assertEquals(Uri.parse(server + "/click2"), Shadows.shadowOf(app).getNextStartedActivity().getData());
        // The ping may not have arrived when the click returns, so the loop polls for at most 50 ×
        // 100 ms, about five seconds.
        for (int i = 0; i < 50 && !pinged[0]; i++) {
            Thread.sleep(100);
        }
        assertTrue(pinged[0]);
    }

    @Test
    public void marketOpensWithItsTabsBannerAndGrid() throws Exception {
        // No server is started here; no assertion in this test fetches the ads' URLs.
        AppConstants.writeFile(StoragePaths.cacheDir + "market.pb", twoApps("http://localhost:9"));
        YOUAppMarket market = Robolectric.buildActivity(YOUAppMarket.class).setup().get();
        HostDevice.settle(2);
        ViewPager tabs = (ViewPager) market.findViewById(R.id.market_vp);
        assertEquals(2, tabs.getAdapter().getCount());
        MarketHomeFragment home = null;
        // Keeps the last MarketHomeFragment the fragment manager holds.
        for (Object fragment : market.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MarketHomeFragment) {
                home = (MarketHomeFragment) fragment;
            }
        }
        assertEquals(2, home.adapter.getCount());
        assertEquals(2, home.bannerPager.getAdapter().getCount());
        // The banner fills the header's 160dp.
        assertEquals(Math.round(160 * app.getResources().getDisplayMetrics().density), home.bannerPager.getHeight());
        // The apps' row starts below the banner, which shows whole above it.
        android.widget.GridView grid = (android.widget.GridView) market.findViewById(R.id.markethome_gv);
        int[] banner = new int[2], cell = new int[2];
        home.bannerPager.getLocationInWindow(banner);
        // getChildAt(getNumColumns()) is the child after one full row, and its top must not be
        // above the banner's bottom edge.
        grid.getChildAt(grid.getNumColumns()).getLocationInWindow(cell);
        assertTrue(banner[1] + " over " + cell[1], cell[1] >= banner[1] + home.bannerPager.getHeight());
    }
}
