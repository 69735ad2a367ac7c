/*
 * Tests the launcher screen WeatherUIMain under Robolectric. A local weather server is started and
 * the activity is passed to HostDevice.onTop before every test. startWithCities saves two cities,
 * selects provider 2 and settles long enough for their pages to load. The tests then read pages,
 * side menu and dialogs back through views, shadows and preferences. Under native graphics several
 * checks draw views into bitmaps to test colours and positions. tap() sends touch events through
 * the window root, so hit testing and overlapping views matter.
 */
package com.sydelix.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.kk.weather.WeatherServerRule;
import com.sydelix.city.CityActivity;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.launcherclock.StartScreen;
import com.sydelix.plugin.AppListActivity;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.weather.activities.AboutActivity;
import com.sydelix.weather.activities.SettingUpActivity;
import com.sydelix.weather.adapter.SideMenuAdapter;
import com.sydelix.weather.data.WeatherProviderFactory;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher screen: city pages with weather from the stand-in, side menu, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUIMainTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        WeatherServerRule.start();
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
        HostDevice.onTop(app, WeatherUIMain.class);
    }

    /**
     * The provider preference and both cities must be in place before the activity is built.
     * Shanghai becomes page 0 and Sydney page 1, and settle(8) leaves time for both weather
     * fetches.
     */
    WeatherUIMain startWithCities() throws Exception {
        PrefsUtil.putInt(app, WeatherProviderFactory.TAG, 2);
        HostDevice.addCity(app, "Shanghai", "2151849", 31.23, 121.473);
        HostDevice.addCity(app, "Sydney", "1105779", -33.869, 151.209);
        WeatherUIMain activity = Robolectric.buildActivity(WeatherUIMain.class).setup().get();
        HostDevice.settle(8);
        return activity;
    }

    /**
     * Gathers every text in a view tree for contains checks and for failure messages.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        HostDevice.collectTexts(view, texts);
        return texts;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's picture of the screen
    public void firstRunOpensTheCityPicker() throws Exception {
        // With no saved city, the first start must go straight to CityActivity.
        WeatherUIMain activity = Robolectric.buildActivity(WeatherUIMain.class).setup().get();
        HostDevice.settle(2);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), next.getComponent().getClassName());
        // The start's picture shows the screen as laid out, on a background that its white texts read on.
        Bitmap picture = StartScreen.picture(activity);
        // A row across the middle must have the same colour at both edges, meaning a plain
        // background there. The left pixel's hex value is the failure message.
        int middle = picture.getHeight() / 2;
        assertEquals(Integer.toHexString(picture.getPixel(0, middle)), picture.getPixel(0, middle), picture.getPixel(picture.getWidth() - 1, middle));
        int[] bar = new int[2];
        // The city label's window position picks a pixel just inside its top-left corner, so the
        // background is sampled under the label as well as at the edge.
        activity.findViewById(R.id.location_city_textview).getLocationInWindow(bar);
        for (int pixel : new int[] {picture.getPixel(bar[0] + 1, bar[1] + 1), picture.getPixel(0, middle)}) {
            // 1.05 / (L + 0.05) is the contrast ratio of white, with luminance 1, against the
            // pixel. Requiring at least 3 bounds L at 0.3: luminance 0.3 gives 1.05 / 0.35 = 3.0
            // and just passes, while 0.4 gives about 2.3 and fails.
            assertTrue(Integer.toHexString(pixel), 1.05f / (Color.luminance(pixel) + 0.05f) >= 3);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, for the overlap checks
    public void eachCityGetsAPageWithItsWeather() throws Exception {
        WeatherUIMain activity = startWithCities();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
        // Two saved cities give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        WeatherFragment page = (WeatherFragment) ((com.sydelix.weather.adapter.WeatherPagerAdapter) pager.getAdapter()).getItem(0);
        String temperature = ((android.widget.TextView) page.getView().findViewById(R.id.temperature)).getText().toString();
        // The temperature reads like "23°" or "-4°". On failure, every text on the page is
        // printed.
        assertTrue(texts(page.getView()).toString(), temperature.matches("-?\\d+°"));
        assertTrue(((android.widget.TextView) page.getView().findViewById(R.id.weather_description)).getText().length() > 0);

        // Pulling the page down fetches the weather again.
        page.onRefresh(page.scrollView);
        // Waits for the refetch, which must end with the success toast.
        HostDevice.settle(4);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(app.getString(R.string.get_weatherinfo_scuessed)));

        // One cell an hour; a tap on an hour opens its dialog.
        RecyclerView hours = (RecyclerView) page.getView().findViewById(R.id.hour_forecast_lv);
        // In hour mode the list holds one cell per hour of the loaded data.
        assertEquals(page.weatherData.getHourCount(), hours.getAdapter().getItemCount());
        hours.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the first hour must show a WeatherHourDialog.
        assertTrue(dialog instanceof com.sydelix.dialog.WeatherHourDialog && dialog.isShowing());
        // Switched to days, one cell a day; a tap on a day opens the day's dialog.
        new DaySwitchListener(page).onSwitchOff();
        // DaySwitchListener.onSwitchOff switches the same RecyclerView to one cell per day.
        HostDevice.settle(0);
        assertEquals(page.weatherData.getDayCount(), hours.getAdapter().getItemCount());
        hours.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.sydelix.dialog.WeatherDayDialog);
        // The switch shows its yellow thumb, and its dark and light labels stand apart.
        View swit = page.getView().findViewById(R.id.swit);
        // The switch is drawn into a bitmap and each pixel is classified. Yellow pixels (red over
        // 0xf0, green over 0xd0, blue under 0x80) count as thumb. Visible near-grey pixels (red
        // and blue within 8) up to 0xe0 are label pixels: dark below red 0x90, otherwise light. So
        // 0x606060 is dark, 0xc0c0c0 is light and 0xffffff is ignored.
        Bitmap drawn = Bitmap.createBitmap(swit.getWidth(), swit.getHeight(), Bitmap.Config.ARGB_8888);
        swit.draw(new Canvas(drawn));
        int thumb = 0;
        // Each label keeps its leftmost and rightmost x. They start at the width and -1, so a
        // label with no pixels keeps -1 as its right end.
        int[] dark = {drawn.getWidth(), -1}, light = {drawn.getWidth(), -1};
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y), red = Color.red(pixel);
                if (red > 0xf0 && Color.green(pixel) > 0xd0 && Color.blue(pixel) < 0x80) {
                    thumb++;
                } else if (Color.alpha(pixel) > 0 && Math.abs(red - Color.blue(pixel)) < 8 && red <= 0xe0) {
                    int[] label = red < 0x90 ? dark : light;
                    label[0] = Math.min(label[0], x);
                    label[1] = Math.max(label[1], x);
                }
            }
        }
        // The thumb and both labels must have been found.
        assertTrue(thumb > 0 && dark[1] >= 0 && light[1] >= 0);
        // The two labels' x ranges must not overlap, so one lies wholly left of the other.
        assertTrue(Arrays.toString(dark) + " " + Arrays.toString(light), dark[1] < light[0] || light[1] < dark[0]);

        // The lucky button over the page takes a finger's tap.
        View lucky = activity.findViewById(R.id.lucky_btn);
        // The tap goes through window hit testing, so the pressed state proves no other view over
        // the page took the touch.
        tap(activity, lucky);
        assertTrue(lucky.isPressed());
        HostDevice.settle(2);
        // It leaves the page's temperature clear.
        android.graphics.Rect button = new android.graphics.Rect(), digits = new android.graphics.Rect();
        // Both rects are in screen coordinates, so they can be compared directly for overlap.
        lucky.getGlobalVisibleRect(button);
        assertTrue(page.getView().findViewById(R.id.temperature).getGlobalVisibleRect(digits));
        assertTrue(button + " over " + digits, !android.graphics.Rect.intersects(button, digits));
        // Its bubble shows beside it, level with it, and opens the weather backgrounds.
        View bubble = activity.findViewById(R.id.lucky_pop);
        // The bubble is made visible by hand, and settling lays it out before it is measured.
        bubble.setVisibility(View.VISIBLE);
        HostDevice.settle(0);
        int[] pop = new int[2];
        bubble.getLocationInWindow(pop);
        // The bubble's left edge must be at or past the button's right edge, and its vertical
        // centre within 2 pixels of the button's. A 40-pixel bubble at y 100 centres at 120, so
        // the button's centre must lie between 118 and 122.
        assertTrue(button + " beside " + pop[0] + "," + pop[1], pop[0] >= button.right
                && Math.abs(pop[1] + bubble.getHeight() / 2 - button.centerY()) <= 2);
        // Clears queued starts, so the next started activity can only come from the bubble tap.
        Shadows.shadowOf(app).clearNextStartedActivities();
        tap(activity, bubble);
        HostDevice.settle(0);
        assertEquals(com.sydelix.online.WeatherBgMain.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A tap on share captures the page and offers the share dialog, as wide as the screen.
        tap(activity, activity.findViewById(R.id.shareButton));
        // Settling lets the page be captured before the share dialog is read.
        HostDevice.settle(2);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.sydelix.dialog.ShareDialog);
        // The dialog's decor view must be as wide as the window's root view, that is, the full
        // screen.
        assertEquals(HostDevice.root(activity).getWidth(), dialog.getWindow().getDecorView().getWidth());
    }

    /** A finger's tap at the middle of the view, given to the window as the screen would. */
    static void tap(android.app.Activity activity, View view) {
        // The window position of the top-left corner plus half the size gives the centre. A view
        // at (100, 40) sized 60 by 20 is tapped at (130, 50).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Down and then up are both sent to the window root, which routes them like real
            // touches. Both events use down time and event time 0 and meta state 0.
            HostDevice.root(activity).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void theLastCityTabIsRestoredWithinTheCities() throws Exception {
        // The stored tab index 8 is past the two pages. It is brought within range to the last
        // page, index 1 (Sydney), rather than wrapped, which would give 8 % 2 = 0.
        PrefsUtil.putInt(app, "tab_index", 8);
        WeatherUIMain activity = startWithCities();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Sydney"));
    }

    @Test
    public void unitAndLayoutChangesReachTheOpenPages() throws Exception {
        WeatherUIMain activity = startWithCities();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
        WeatherFragment page = (WeatherFragment) ((com.sydelix.weather.adapter.WeatherPagerAdapter) pager.getAdapter()).getItem(0);
        android.widget.TextView temperature = (android.widget.TextView) page.getView().findViewById(R.id.temperature);
        // The Celsius value is read by stripping the degree sign.
        int celsius = Integer.parseInt(temperature.getText().toString().replace("°", ""));
        // false under "setup.unit.temp" selects Fahrenheit, and the broadcast tells the open pages
        // to redraw.
        PrefsUtil.putBoolean(app, "setup.unit.temp", false);
        app.sendBroadcast(new Intent("com.sydelix.temp.changed"));
        HostDevice.settle(0);
        int fahrenheit = Integer.parseInt(temperature.getText().toString().replace("°", ""));
        // 20°C gives 20 × 1.8 + 32 = 68°F. The tolerance of 1 allows for the shown Celsius being
        // already rounded.
        assertEquals(Math.round(celsius * 1.8f + 32), fahrenheit, 1);
        // The dressing advice follows the Celsius bands whatever the unit.
        int[] bands = {28, 24, 21, 18, 15, 11, 6, Integer.MIN_VALUE};
        // Walks down the thresholds until the temperature reaches one. For 19, it passes 28, 24
        // and 21 and stops at 18, band 3, which is dressing_index4. Integer.MIN_VALUE ends the
        // loop for any temperature.
        int band = 0;
        while (celsius < bands[band]) {
            band++;
        }
        int[] advice = {R.string.dressing_index1, R.string.dressing_index2, R.string.dressing_index3, R.string.dressing_index4,
                R.string.dressing_index5, R.string.dressing_index6, R.string.dressing_index7, R.string.dressing_index8};
        // The band comes from the Celsius value read before the unit switch, so the advice must
        // stay the same after switching to Fahrenheit.
        assertEquals(app.getString(advice[band]),
                ((android.widget.TextView) page.getView().findViewById(R.id.cur_dressing_index)).getText().toString());

        // The layout change carries its id in the "App.pref.layout.id" extra, and the open page
        // must take 2 as its layoutId.
        app.sendBroadcast(new Intent("com.sydelix.layout.changed").putExtra("App.pref.layout.id", 2));
        HostDevice.settle(0);
        assertEquals(2, page.layoutId);

        // A clock tick within three hours of the last update keeps its time.
        long lastUpdate = System.currentTimeMillis() - 3600 * 1000L;
        // One hour ago lies inside the three hours, so the clock tick must leave the stored time
        // exactly as written.
        PrefsUtil.putLong(app, "App.pref.update.time", lastUpdate);
        app.sendBroadcast(new Intent("com.ygui.clock.updateui"));
        HostDevice.settle(0);
        assertEquals(lastUpdate, PrefsUtil.getLong(app, "App.pref.update.time", 0L));
    }

    @Test
    public void sideMenuEntriesOpenTheirScreens() throws Exception {
        // London is saved before startWithCities adds Shanghai and Sydney, giving three pages:
        // London, Shanghai, Sydney.
        HostDevice.addCity(app, "London", "44418", 51.507, -0.128);
        WeatherUIMain activity = startWithCities();
        ListView menu = activity.menuList;
        SideMenuAdapter adapter = activity.sideMenuAdapter;
        List<Class<?>> screens = Arrays.<Class<?>>asList(SettingUpActivity.class, AboutActivity.class, AppListActivity.class,
                com.sydelix.weather.activities.FeedbackActivity.class, com.sydelix.weather.activities.HelpActivity.class);
        // Paired by index with the screens: 1024 opens SettingUpActivity, 16384 AboutActivity,
        // 8192 AppListActivity, 2048 the feedback screen and 4096 the help screen.
        int[] codes = {1024, 16384, 8192, 2048, 4096};
        for (Class<?> screen : screens) {
            // Positions are looked up by code each time, not fixed, since expanded categories
            // shift the rows.
            int position = positionOf(adapter, codes[screens.indexOf(screen)]);
            menu.performItemClick(menu, position, position);
            assertEquals(screen.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The beautify category opens to its three entries.
        menu.performItemClick(menu, positionOf(adapter, 512), 0);
        // Expanding 512 reveals entries 513, 514 and 516, each looked up only after the expansion.
        int skin = positionOf(adapter, 513);
        menu.performItemClick(menu, skin, skin);
        assertEquals("com.sydelix.online.SkinListMain", Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        int backgrounds = positionOf(adapter, 514);
        menu.performItemClick(menu, backgrounds, backgrounds);
        assertEquals("com.sydelix.online.WeatherBgMain", Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        int layout = positionOf(adapter, 516);
        menu.performItemClick(menu, layout, layout);
        assertEquals(com.sydelix.weather.activities.LayoutActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The cities category lists a row a city; the third city's row opens the third page.
        menu.performItemClick(menu, positionOf(adapter, 256), 0);
        // Code 259 is the third city row under category 256, so its tap must move the pager to
        // index 2, which is Sydney.
        int third = positionOf(adapter, 259);
        menu.performItemClick(menu, third, third);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void adShuffleOpensTheNextCachedAddressAndUsesItOnce() throws Exception {
        WeatherUIMain activity = startWithCities();
        // Opens the shuffle database at CityUtils.shuffleDbPath. The table is created if missing
        // and emptied, then three addresses are inserted with selected 0.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
                com.sydelix.util.CityUtils.shuffleDbPath(app), null);
        db.execSQL("CREATE table IF NOT EXISTS shuffle (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, selected TEXT)");
        db.delete("shuffle", null, null);
        for (String url : Arrays.asList("http://ads.test/one", "http://ads.test/two", "http://ads.test/three")) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("url", url);
            row.put("selected", 0);
            db.insert("shuffle", null, row);
        }
        Shadows.shadowOf(app).clearNextStartedActivities();
        // Each onSwitchOff opens the next cached address in insertion order and removes it. After
        // two calls, "one" and "two" are used and one row is left.
        new BackgroundPickerCallback(activity).onSwitchOff();
        HostDevice.settle(0);
        assertEquals(android.net.Uri.parse("http://ads.test/one"), Shadows.shadowOf(app).getNextStartedActivity().getData());
        new BackgroundPickerCallback(activity).onSwitchOff();
        HostDevice.settle(0);
        assertEquals(android.net.Uri.parse("http://ads.test/two"), Shadows.shadowOf(app).getNextStartedActivity().getData());
        android.database.Cursor left = db.query("shuffle", null, null, null, null, null, null);
        assertEquals(1, left.getCount());
        left.close();
    }

    /**
     * Linear search by entry code. It throws an AssertionError naming the code, so a missing entry
     * fails the test clearly.
     */
    static int positionOf(SideMenuAdapter adapter, int code) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.itemAt(i).code == code) {
                return i;
            }
        }
        throw new AssertionError("no menu entry " + code);
    }

    @Test
    public void menuCategoriesExpandAndCollapse() {
        // The adapter is built directly from the application, with no activity.
        SideMenuAdapter adapter = new SideMenuAdapter(app);
        adapter.loadCities(Arrays.asList(new com.sydelix.city.City("Shanghai", "1"), new com.sydelix.city.City("Sydney", "2")));
        int collapsed = adapter.getCount();
        // With two cities, expanding category 256 adds 2 + 2 = 4 rows. A second toggle of the same
        // code removes them again.
        adapter.toggleCategory(256);
        // Manage, add and one row per city appear under the cities.
        assertEquals(collapsed + 4, adapter.getCount());
        adapter.toggleCategory(256);
        assertEquals(collapsed, adapter.getCount());
        // Expanding 512 adds its three beautify entries.
        adapter.toggleCategory(512);
        assertEquals(collapsed + 3, adapter.getCount());
    }
}
