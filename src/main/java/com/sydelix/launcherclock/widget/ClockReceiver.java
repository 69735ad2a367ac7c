/*
 * Turns incoming broadcasts into changes on the AnalogClockService it was built with, or into
 * launching a screen. One if/else chain on the action picks exactly one branch. Screen, time, city
 * and weather-status actions write the service's shared fields such as screenOn, city,
 * weatherInfo, refreshing and updater, then usually call scheduleRedraw. The show* and theme-style
 * actions only start activities. Theme switches start a ThemeLoadTask on App.THREAD_POOL.
 */
package com.sydelix.launcherclock.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sydelix.city.City;
import com.sydelix.launcherclock.App;
import com.sydelix.online.SkinListMain;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.AppLauncher;
import com.sydelix.weather.WeatherUIMain;
import com.sydelix.weather.data.WeatherInfoEx;
import com.sydelix.weather.data.WeatherInfoStore;

class ClockReceiver extends BroadcastReceiver {

    /**
     * Every state-changing branch writes this service's package-private fields directly rather
     * than going through methods.
     */
    final AnalogClockService service;

    ClockReceiver(AnalogClockService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            service.screenOn = true;
            service.scheduleRedraw();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Screen-off only clears the flag; nothing is redrawn until a later screen-on or
            // another redraw-triggering action.
            service.screenOn = false;

        } else if (intent.getAction().equals("com.ygui.clock.updateclock")) {
            // Nothing to do.
        } else if ("com.ygui.clock.switchclock".equals(action)) {
            service.noTheme = false;
            // The "ListActivity" extra becomes params[0] of ThemeLoadTask, which extracts that
            // source into the theme directory.
            String targetClass = intent.getStringExtra("ListActivity");
            // Cancelling the previous task first means only the latest switch request reaches
            // applyTheme, because a cancelled AsyncTask does not run onPostExecute.
            if (service.updater != null) {
                service.updater.cancel(true);
            }
            service.updater = new ThemeLoadTask(service);
            // executeOnExecutor runs the load on the app's pool instead of AsyncTask's default
            // serial executor.
            service.updater.executeOnExecutor(App.THREAD_POOL, targetClass);
        } else if ("com.ygui.clock.setweather".equals(action) || "com.ygui.clock.setCity".equals(action)) {
            // city id changed.
            service.refreshing = false;
            // A null city, or one equal to the current city, leaves everything unchanged, so
            // repeating the same selection does no work.
            City city = intent.getParcelableExtra("city");
            // 选择城市
            if (city != null && !city.equals(service.city)) {
                service.city = city;
                // Weather is first read from the store by post id, and the result may be null when
                // nothing is stored for that city.
                service.weatherInfo = WeatherInfoStore.loadWeatherInfo(context, service.city.getPostId());
                // The unit preference defaults to true (Celsius) when it has never been set.
                boolean celsius = PrefsUtil.getBoolean(context, "setup.unit.temp", true);
                service.themeLoader.setWeatherData(new WeatherInfoEx(context, service.weatherInfo, service.city.getName(), celsius));
                service.scheduleRedraw();
                // A network request is made only when nothing was stored; otherwise the stored
                // data is shown as is.
                if (service.weatherInfo == null) {
                    service.requestWeather();
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)
                || intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)
                || intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
            // Time, time-zone and date changes redraw at once, then stop and restart the update
            // check so it runs against the new clock.
            service.scheduleRedraw();
            service.stopUpdates();
            service.startUpdateCheck();
        } else if ("com.ygui.clock.startclockThemestyle".equals(action)) {// 启动时钟主题设置页
            Intent launchIntent = new Intent(context, SkinListMain.class);
            launchIntent.putExtra("isOne", true);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context;
            // CLEAR_TASK clears any existing task of that activity first.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntent);
        } else if ("com.ygui.clock.showCalendar".equals(action)) {// 打开日历
            // If no calendar launcher intent is found, nothing happens, and a failed start is
            // caught and printed.
            Intent launchIntent = AppLauncher.findLauncherIntent(context, "calendar", true);
            if (launchIntent != null) {
                try {
                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("com.ygui.clock.showTime".equals(action)) {
            Intent launchIntent = null;
            // Packages are tried in the order of CLOCK_APP_PACKAGES, and the first one with a
            // launcher intent wins; if none match, no activity starts.
            for(String packageName : AnalogClockService.CLOCK_APP_PACKAGES){
                launchIntent = AppLauncher.findLauncherIntent(context, packageName, true);
                if(launchIntent != null){
                    break;
                }
            }
            if (launchIntent != null) {
                context.startActivity(launchIntent);
            }
        } else if ("com.ygui.clock.showWeather".equals(action)) {
            Intent launchIntent = new Intent(context, WeatherUIMain.class);
            launchIntent.putExtra("isOne", true);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntent);
        } else if ("com.ygui.clock.showCity".equals(action)) {// 天气城市选择页
            // showCity opens the same WeatherUIMain screen, with the same extra and flags, as
            // showWeather.
            Intent launchIntent = new Intent(context, WeatherUIMain.class);
            launchIntent.putExtra("isOne", true);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntent);
        } else if ("com.ygui.weatherUpdate".equals(action)) {// 天气更新
            service.requestWeather();
            // refreshing is set after the request is issued and before the redraw, so the redraw
            // sees the refreshing state.
            service.refreshing = true;
            service.scheduleRedraw();
        } else if ("com.sydelix.clock.updatenofiti".equals(action)) {
            service.cacheWeather();
        } else if ("com.ygui.weatherUpdateFailed".equals(action)) {// 天气更新
            // A failure only clears the refreshing state and redraws, leaving the current weather
            // in place.
            service.refreshing = false;
            service.scheduleRedraw();
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // A connectivity change requests weather only when a network is now available.
            if (HttpUtil.isNetworkAvailable(context)) {
                service.requestWeather();
            }
        } else if ("con.sydelix.launcherclock.location".equals(action)) {
            if (HttpUtil.isNetworkAvailable(context)) {// 自动定位
                // The location action calls refreshWeather rather than requestWeather, and also
                // only when a network is available.
                service.refreshWeather();
            }
        }
    }
}
