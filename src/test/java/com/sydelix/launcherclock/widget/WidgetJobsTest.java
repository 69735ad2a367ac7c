/*
 * Exercises the clock widgets end to end. Two widgets are created, and an APPWIDGET_UPDATE to each
 * provider starts AnalogClockService; the service's panel texts, the widget pictures, tap regions,
 * theme switching, the notification and ClearDataActivity are then checked. setUp starts the
 * weather server, prepares the device and picks provider 2. It also saves Shanghai as the only
 * city and resets the default theme before the widgets exist. The Launcher shadow makes updates
 * sent by provider component reach the created widgets, so widgets.getViewFor shows what the
 * service drew. The time zone test restores the default zone in a finally block.
 */
package com.sydelix.launcherclock.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.kk.weather.WeatherServerRule;
import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.ClearDataActivity;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.weather.CityProvider;
import com.sydelix.weather.WeatherUIMain;
import com.sydelix.weather.data.WeatherProviderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The home-screen widgets, their service and receiver, the notification and clear data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetJobsTest.Launcher.class)
public class WidgetJobsTest {

    /** The home screen: a provider's update reaches each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Resolves the provider to every widget id created for it and calls the id-based
            // update, so one call refreshes each of that provider's views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    Application app;
    /**
     * Shadow of the app's AppWidgetManager, used to create widgets and read back the views they
     * show.
     */
    ShadowAppWidgetManager widgets;
    /**
     * Widget ids returned by createWidget, for ClockWidgetProvider and ClockWidgetProvider5x2.
     */
    int small;
    int large;

    @Before
    public void setUp() throws Exception {
        WeatherServerRule.start();
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
        PrefsUtil.putInt(app, WeatherProviderFactory.TAG, 2);
        HostDevice.addCity(app, "Shanghai", "2151849", 31.23, 121.473);
        App.resetDefaultTheme(app);
        widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        small = widgets.createWidget(ClockWidgetProvider.class, R.layout.layout_analogclock);
        large = widgets.createWidget(ClockWidgetProvider5x2.class, R.layout.layout_analogclock);
    }

    /** An APPWIDGET_UPDATE to each provider; both start the clock service, which is then run. */
    AnalogClockService startFromWidgets() throws Exception {
        AnalogClockService service = null;
        for (AppWidgetProvider provider : new AppWidgetProvider[]{new ClockWidgetProvider(), new ClockWidgetProvider5x2()}) {
            // Cleared before each broadcast, so getNextStartedService returns the start caused by
            // this provider.
            Shadows.shadowOf(app).clearStartedServices();
            provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{provider instanceof ClockWidgetProvider5x2 ? large : small}));
            Intent started = Shadows.shadowOf(app).getNextStartedService();
            assertEquals(AnalogClockService.class.getName(), started.getComponent().getClassName());
            // Only the first started intent builds and runs the service; the second provider's
            // start is only checked.
            if (service == null) {
                service = Robolectric.buildService(AnalogClockService.class, started).create().startCommand(0, 1).get();
            }
        }
        // Six seconds let the weather fetch and the first drawing finish.
        HostDevice.settle(6);
        return service;
    }

    static List<String> texts(AnalogClockService service) {
        List<String> texts = new ArrayList<String>();
        // Only the direct TextView children of viewPanel are read, and nested views are not
        // searched.
        for (int i = 0; i < service.viewPanel.getChildCount(); i++) {
            View child = service.viewPanel.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    ImageView picture(int widgetId) {
        return (ImageView) widgets.getViewFor(widgetId).findViewById(R.id.analogClock);
    }

    @Test
    public void widgetsShowTheThemeWithTimeDateAndWeather() throws Exception {
        AnalogClockService service = startFromWidgets();
        for (int id : new int[]{small, large}) {
            assertNotNull(((BitmapDrawable) picture(id).getDrawable()).getBitmap());
        }
        Calendar now = Calendar.getInstance();
        String shown = texts(service).toString();
        // Minutes show two digits, the date shows year-month-day with no zero padding, and the
        // weather line shows the city name and a Celsius temperature.
        assertTrue(shown, texts(service).contains(String.format("%02d", now.get(Calendar.MINUTE))));
        assertTrue(shown, texts(service).contains(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1)
                + "-" + now.get(Calendar.DAY_OF_MONTH)));
        assertTrue(shown, texts(service).contains("Shanghai"));
        assertTrue(shown, shown.matches(".*, \\S.* -?\\d+°C.*"));

        // Moved to a zone where it is another day, the picture shows that day's date and weekday.
        java.util.TimeZone home = java.util.TimeZone.getDefault();
        java.util.TimeZone far = java.util.TimeZone.getTimeZone("Pacific/Kiritimati");
        // Pacific/Kiritimati is UTC+14. If the day there matches the local day, Etc/GMT+12, which
        // is UTC-12 by the reversed sign of Etc names, is 26 hours behind it and so must show
        // another day.
        if (Calendar.getInstance(far).get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
            far = java.util.TimeZone.getTimeZone("Etc/GMT+12");
        }
        java.util.TimeZone.setDefault(far);
        try {
            // The broadcast makes the service redraw, and settle(0) only runs what is already
            // queued.
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            HostDevice.settle(0);
            now = Calendar.getInstance();
            shown = texts(service).toString();
            assertTrue(shown, texts(service).contains(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1)
                    + "-" + now.get(Calendar.DAY_OF_MONTH)));
            // Weekday names are indexed by DAY_OF_WEEK minus 1, since Sunday is 1.
            assertTrue(shown, texts(service).contains("Sun,Mon,Tue,Wed,Thu,Fri,Sat".split(",")[now.get(Calendar.DAY_OF_WEEK) - 1]));
        } finally {
            // Restored so that later tests run in the machine's own zone.
            java.util.TimeZone.setDefault(home);
        }
    }

    long nextRedrawDue() {
        // The main looper's next scheduled task time, in uptime, minus the current uptime gives
        // the milliseconds until the next redraw.
        Duration next = Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.toMillis() - android.os.SystemClock.uptimeMillis();
    }

    @Test
    public void nextRedrawComesAtTheTurnOfTheMinute() throws Exception {
        startFromWidgets();
        Calendar now = Calendar.getInstance();
        // Worked example: at 42 s 300 ms past the minute, 60000 - 42300 = 17700 ms remain, and the
        // scheduled redraw must fall within 1 s of that.
        long toNextMinute = 60000 - (now.get(Calendar.SECOND) * 1000 + now.get(Calendar.MILLISECOND));
        long due = nextRedrawDue();
        assertTrue("due in " + due + " ms, minute turns in " + toNextMinute, Math.abs(due - toNextMinute) < 1000);
    }

    @Test
    public void eachTapRegionSendsItsAction() throws Exception {
        startFromWidgets();
        // Eight tap cells in ClickBinder.CELLS order: two each for time, weather and calendar,
        // then one for the city and one for the theme.
        String[] actions = {"showTime", "showTime", "showWeather", "showWeather", "showCalendar", "showCalendar",
                "showCity", "startclockThemestyle"};
        View view = widgets.getViewFor(small);
        for (int cell = 0; cell < actions.length; cell++) {
            view.findViewById(ClickBinder.CELLS[cell]).performClick();
            List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
            // Each tap's broadcast is the last one sent, and its action carries the
            // com.ygui.clock. prefix.
            assertEquals("com.ygui.clock." + actions[cell], sent.get(sent.size() - 1).getAction());
        }
        // The weather region opens the main screen.
        Shadows.shadowOf(app).clearNextStartedActivities();
        view.findViewById(ClickBinder.CELLS[2]).performClick();
        HostDevice.settle(0);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        // Started activities are scanned in order until WeatherUIMain is found; running out gives
        // null, and the test fails.
        while (opened != null && !WeatherUIMain.class.getName().equals(opened.getComponent().getClassName())) {
            opened = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(opened);
    }

    @Test
    public void switchclockShowsTheChosenThemeAndEachTickRedrawsIt() throws Exception {
        AnalogClockService service = startFromWidgets();
        File theme = new File(app.getCacheDir(), "seconds.theme");
        // The theme is a zip holding layout-port.xml: a 200 by 200 page redrawn every 1000 ms, a
        // text showing s followed by #second, and a weatherUpdate element covering the page.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(theme));
        zip.putNextEntry(new ZipEntry("layout-port.xml"));
        zip.write(("<layout><attribute name=\"page\" width=\"200\" height=\"200\" time=\"1000\"/>"
                + "<text name=\"second\" time=\"1000\" left=\"0\" top=\"0\" width=\"200\" height=\"200\" text=\"s#second\" size=\"20\" color=\"#ffffff\"/>"
                + "<funcion name=\"weatherUpdate\" src=\"0\" left=\"0\" top=\"0\" width=\"200\" height=\"200\"/>"
                + "</layout>").getBytes("UTF-8"));
        zip.close();
        // switchclock carries the theme file's path in the ListActivity extra.
        app.sendBroadcast(new Intent("com.ygui.clock.switchclock").putExtra("ListActivity", theme.getPath()));
        HostDevice.settle(1);
        String shown = texts(service).toString();
        // After the switch, the panel holds a single text: s followed by digits.
        assertTrue(shown, shown.matches("\\[s\\d+\\]"));
        BitmapDrawable picture = (BitmapDrawable) picture(large).getDrawable();
        // A square bitmap on the large widget follows from the 200 by 200 page.
        assertEquals(picture.getBitmap().getWidth(), picture.getBitmap().getHeight());

        // Ticks come at the turn of each second; once a second has passed, one shows the next.
        assertTrue(nextRedrawDue() <= 1000);
        Thread.sleep(1100);
        // Sleeping moves real time past the next second, and idling the looper for 1100 ms runs
        // the tick due in that span. The text then changes, and the widget gets a new drawable
        // object.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(shown, shown.equals(texts(service).toString()));
        assertTrue(picture != picture(large).getDrawable());

        // The theme's refresh region fetches the city's weather again.
        service.weatherInfo = null;
        widgets.getViewFor(large).findViewById(ClickBinder.CELLS[0]).performClick();
        HostDevice.settle(4);
        assertNotNull(service.weatherInfo);
    }

    @Test
    public void notificationShowsTheCityWeatherInTheChosenStyle() throws Exception {
        // show_noti turns the notification on, and setup.noti.color 1 selects the white multi
        // layout.
        PrefsUtil.putBoolean(app, "show_noti", true);
        PrefsUtil.putInt(app, "setup.noti.color", 1);
        AnalogClockService service = startFromWidgets();
        app.sendBroadcast(new Intent("com.sydelix.clock.updatenofiti"));
        HostDevice.settle(0);
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals(R.layout.notification_weather_multi_white, notification.contentView.getLayoutId());
        // apply inflates the RemoteViews so that its texts can be read.
        View shown = notification.contentView.apply(app, null);
        assertEquals("Shanghai", ((TextView) shown.findViewById(R.id.notification_weather_city)).getText().toString());
        assertTrue(((TextView) shown.findViewById(R.id.notification_weather_low_high)).getText().toString()
                .matches("-?\\d+°C~-?\\d+°C"));

        // Style 4 makes the service leave the foreground.
        PrefsUtil.putInt(app, "setup.noti.color", 4);
        app.sendBroadcast(new Intent("com.sydelix.clock.updatenofiti"));
        HostDevice.settle(0);
        assertTrue(Shadows.shadowOf(service).isForegroundStopped());
    }

    @Test
    public void clearDataKeepsOnlyTheCityDatabase() throws Exception {
        // The path is built from the package name as the app's data folder, and city.db and a
        // second database are created there empty.
        File databases = new File("/data/data/" + app.getPackageName() + "/databases");
        new File(databases, "city.db").createNewFile();
        new File(databases, "download.db").createNewFile();
        // Building the activity through setup is enough to clear the data.
        Robolectric.buildActivity(ClearDataActivity.class).setup();
        assertTrue(new File(databases, "city.db").exists());
        assertFalse(new File(databases, "download.db").exists());
        assertFalse(new File("/data/data/com.sydelix.launcherclock/theme/clock").exists());
        android.database.Cursor cities = app.getContentResolver().query(CityProvider.TMP_CITY_URI, null, null, null, null);
        // The tmpcity table is emptied, so Shanghai, added in setUp, is gone.
        assertEquals(0, cities.getCount());
        // Clearing the data ends by starting AnalogClockService.
        assertEquals(AnalogClockService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
