/*
 * Draws the clock theme into both widget sizes and keeps it ticking. A ViewPanel renders the
 * parsed theme to a bitmap, and ClockHandler messages drive redraws (0) and weather refreshes (1).
 * Each redraw schedules the next one, so the loop runs only while the screen is on and a widget
 * exists. Weather is loaded from the store or fetched and fed to the theme loader, while a
 * receiver registered in onCreate and a three-hourly timer react to screen, time and app
 * broadcasts. Without a theme directory or a widget, the service shows a static default layout
 * instead.
 */
package com.sydelix.launcherclock.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.sydelix.city.City;
import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.version.CheckUpdateService;
import com.sydelix.weather.BaseService;
import com.sydelix.weather.CachedTextLoader;
import com.sydelix.weather.data.WeatherInfoEx;
import com.sydelix.weather.data.WeatherInfoStore;
import com.kk.drawer.view.ViewPanel;
import com.kk.drawer.xml.LayoutParser;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class AnalogClockService extends BaseService {

    static final String[] CLOCK_APP_PACKAGES = {
            "com.android.deskclock",
            "com.yulong.android.xtime",
            "com.oppo.alarmclock",
            "deskclock",
            "alarmclock",
            "clock",
            "alarm"
    };
    /**
     * Holds the first city from the city list until resolveCity replaces it; it is null when no
     * city is stored, and then cached weather is never loaded.
     */
    City city;
    protected CachedTextLoader themeLoader;
    List themeItems;
    ViewPanel viewPanel;
    ThemeLoadTask updater;
    WeatherInfo weatherInfo;
    boolean screenOn = false;
    /**
     * Drives the progress indicator in updateWidget; requestWeather resets it to false.
     */
    boolean refreshing = false;
    /**
     * Set when there is no theme or no widget; scheduleRedraw then does nothing, which leaves the
     * default layout in place.
     */
    boolean noTheme = false;
    private WeatherFetchTask weatherTask;
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new ClockHandler(this);
    private AppWidgetManager widgetManager;
    private RemoteViews remoteViews;
    private Timer refreshTimer;
    /**
     * Makes advanceFrame draw a full frame. It is set when a theme loads or a redraw is requested
     * and cleared after every updateWidget.
     */
    private boolean needsRedraw = true;
    /**
     * Refreshed only in onStartCommand.
     */
    private boolean hasWidget = false;
    /**
     * When true, updateWidget pushes the current bitmap without advancing the panel.
     */
    boolean skipRedraw = false;
    private final BroadcastReceiver screenReceiver = new ClockReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        themeLoader = new CachedTextLoader(this, "/data/data/com.sydelix.launcherclock/theme/clock");
        themeItems = new ArrayList();
        widgetManager = AppWidgetManager.getInstance(this);
        // Only the first city is used; with none, city stays null.
        List cities = getCityList();
        if (cities.size() > 0) {
            city = (City) cities.get(0);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction("com.ygui.clock.updateclock");
        filter.addAction("com.ygui.clock.switchclock");
        filter.addAction("com.ygui.clock.startclockThemestyle");
        filter.addAction("com.ygui.clock.showCity");
        filter.addAction("com.ygui.clock.showCalendar");
        filter.addAction("com.ygui.clock.showTime");
        filter.addAction("com.ygui.clock.showWeather");
        filter.addAction("com.ygui.weatherUpdate");
        filter.addAction("com.ygui.weatherUpdateFailed");
        filter.addAction("com.ygui.clock.setweather");
        filter.addAction("com.ygui.clock.setCity");
        filter.addAction("com.sydelix.clock.updatenofiti");
        filter.addAction("con.sydelix.launcherclock.location");
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);

        // The Handler is created on this thread, so the receiver runs on the same thread as
        // refreshHandler.
        registerReceiver(screenReceiver, filter, null, new Handler());
        refreshTimer = new Timer();
        // runs every three hours
        refreshTimer.schedule(new RefreshTimerTask(this), 10800000L, 10800000L);
        startUpdateCheck();
        startUpdates();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("IFBDaemon", "Service onStartCommand");
        // screenOn and hasWidget are read again on every start, and the redraw loop checks both.
        screenOn = ((PowerManager)getSystemService(POWER_SERVICE)).isScreenOn();
        hasWidget = AnalogClockManager.hasAnyClockWidget(this);
        // A missing theme directory or no placed widget falls back to the default layout, and
        // noTheme then stops redraws.
        if (!(new File("/data/data/com.sydelix.launcherclock/theme/clock").exists()) || !hasWidget) {
            noTheme = true;
            showDefaultWidget();
        } else {
            // The theme is reparsed on each start, and an existing panel reloads it, so a new
            // theme shows without recreating the panel.
            themeItems = LayoutParser.parseLayout("/data/data/com.sydelix.launcherclock/theme/clock");
            if (viewPanel != null) {
                viewPanel.load(themeItems, themeLoader, null);
            }
            needsRedraw = true;
            noTheme = false;
            if (screenOn) {
                // Cached weather is loaded once, when a city is known and nothing is held in
                // memory; the temperature unit pref defaults to Celsius.
                if (city != null && weatherInfo == null) {
                    weatherInfo = WeatherInfoStore.loadWeatherInfo(context, city.getPostId());
                    boolean celsius = PrefsUtil.getBoolean(context, "setup.unit.temp", true);
                    themeLoader.setWeatherData(new WeatherInfoEx(this, weatherInfo, city.getName(), celsius));
                }
                scheduleRedraw();
                // A network fetch is made only if no cached weather was found.
                if (weatherInfo == null) {
                    requestWeather();
                }
            }
        }
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        screenOn = false;
        unregisterReceiver(screenReceiver);
        stopUpdates();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
        stopForeground(true);
        stopSelf();
    }

    final boolean isAutoPosition() {
        return PrefsUtil.getBoolean(context, "setup.auto.position", true);
    }

    final boolean isWifiSwitchOn() {
        return PrefsUtil.getBoolean(context, "setup.wifi.switch", true);
    }

    final void requestWeather() {
        // A still-running fetch is cancelled, so only one WeatherFetchTask is active.
        if (weatherTask != null && weatherTask.getStatus() == AsyncTask.Status.RUNNING) {
            weatherTask.cancel(true);
            weatherTask = null;
        }
        refreshing = false;
        weatherTask = new WeatherFetchTask(this);
        weatherTask.executeOnExecutor(App.THREAD_POOL);
        // message 1 starts the weather refresh thread
        refreshHandler.removeMessages(1, null);
        refreshHandler.sendEmptyMessage(1);
    }

    final void scheduleRedraw() {
        if (!screenOn) {
            return ;
        }

        if (noTheme) {
            return ;
        }
        needsRedraw = true;
        // message 0 redraws the widget
        refreshHandler.removeMessages(0, null);
        refreshHandler.sendEmptyMessage(0);
    }

    final void cacheWeather() {
        // Updates the weather notification with the current city and weather.
        WeatherNotification.updateNotification(this, city, weatherInfo);
    }

    final void stopUpdates() {
        CheckUpdateService.cancelAlarm(this);
    }

    final void startUpdateCheck() {
        CheckUpdateService.scheduleAlarm(this, 12);
    }

    protected void updateWidget() {
        long startTimestamp = System.currentTimeMillis();
        // Returns before scheduling the next frame, so the loop ends while the screen is off or no
        // widget is placed.
        if (!screenOn || !hasWidget) {
            return;
        }
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_analogclock);
        if (refreshing) {
            remoteViews.setViewVisibility(R.id.reflash_prb, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.reflash_prb, View.GONE);
        }
        boolean updated = true;
        // The panel is built on the first redraw. The result of its first frame is not used, so
        // updated stays true and the bitmap is pushed.
        if (viewPanel == null) {
            viewPanel = new ViewPanel(this);
            viewPanel.load(themeItems, themeLoader, null);
            if (!skipRedraw) {
                viewPanel.advanceFrame(needsRedraw);
            }
        } else if (!skipRedraw){
            // advanceFrame reports whether the frame changed; with skipRedraw set, updated stays
            // true.
            updated = viewPanel.advanceFrame(needsRedraw);
        }
        // Click targets and the bitmap are bound only when the frame changed or a full redraw was
        // requested.
        if (updated || needsRedraw) {
            ClickBinder.bindClicks(viewPanel.getContext(), remoteViews, viewPanel.getClickItems());
            Bitmap b = viewPanel.getBitmap();
            if (b != null) {
                remoteViews.setImageViewBitmap(R.id.analogClock, b);
            }
        }
        needsRedraw = false;
        ComponentName cName = new ComponentName(getApplicationContext(), ClockWidgetProvider.class);
        // The same views are sent to both widget sizes.
        widgetManager.updateAppWidget(cName, remoteViews);
        ComponentName cName5x2 = new ComponentName(getApplicationContext(), ClockWidgetProvider5x2.class);
        widgetManager.updateAppWidget(cName5x2, remoteViews);
        long endTimestamp = System.currentTimeMillis();
        // getMinTime is the panel's shortest refresh period, and the delay is aligned to the next
        // minute or second. For example, a 60000 ms period at 12 s 300 ms gives 60000 − (12000 +
        // 300 − 5) = 47705 ms, landing 5 ms past the minute. A 1000 ms period at 300 ms gives 700
        // ms. Shorter periods wait as long as this redraw took.
        long interval = viewPanel.getMinTime();
        Calendar calendar = Calendar.getInstance();
        int seconds = calendar.get(Calendar.SECOND);
        int milliSeconds = calendar.get(Calendar.MILLISECOND);
        if (interval >= 60*1000) { // skip to minutes turn point
            interval -= (seconds*1000+milliSeconds-5);
        } else if (interval >= 1000) { // skip to second turn point
            interval -= milliSeconds;
        } else {
            interval = endTimestamp-startTimestamp;
        }
        if (!screenOn) {
            return ;
        } else {
            refreshHandler.sendEmptyMessageDelayed(0, interval);
        }
    }

    protected void showDefaultWidget() {
        remoteViews = new RemoteViews(getPackageName(), R.layout.default_layout_analogclock);
        Intent intent = new Intent("com.ygui.clock.startclockThemestyle");
        // Tapping the default widget sends the theme-style broadcast, which is in this service's
        // own receiver filter.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 1);
        remoteViews.setOnClickPendingIntent(R.id.analogClock, pendingIntent);
        ComponentName cName = new ComponentName(getApplicationContext(), ClockWidgetProvider.class);
        widgetManager.updateAppWidget(cName, remoteViews);
        ComponentName cName5x2 = new ComponentName(getApplicationContext(), ClockWidgetProvider5x2.class);
        widgetManager.updateAppWidget(cName5x2, remoteViews);
    }

    @Override
    public City resolveCity(Place place) {
        // The resolved city replaces the cached one before weather is requested for it.
        city = super.resolveCity(place);
        // Weather is fetched after a lookup only when the wifi-switch pref is on, which it is by
        // default.
        if (isWifiSwitchOn()) {
            requestWeather();
        }
        return city;
    }

    @Override
    public void onLookupFailed() {
        // A failed lookup still fetches weather for the previously cached city when the pref
        // allows.
        if (isWifiSwitchOn()) {
            requestWeather();
        }
    }
}
