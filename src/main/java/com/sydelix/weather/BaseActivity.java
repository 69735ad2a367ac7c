/*
 * A base activity that creates a CityWeatherManager in onCreate and passes its city-list, save,
 * fetch and refresh calls on to it. It reads the "isOne" extra to decide whether finish closes
 * only this screen or every activity of the task affinity. It also starts a CheckUpdateTask and
 * answers its UpdateListener callbacks. The versionChanged flag, set from startVersionCheck's
 * argument, decides whether the "no new version" and failure dialogs appear and whether the
 * forced-update prompt skips its once-a-day check. resolveCity turns a looked-up Place into a City
 * marked with location 1 and saves it.
 */
package com.sydelix.weather;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.sydelix.city.City;
import com.sydelix.dialog.MessageDialog;
import com.sydelix.launcherclock.App;
import com.sydelix.launcherclock.PushMessageHandler;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.sdk.util.ToastUtil;
import com.sydelix.sdk.version.CheckUpdateTask;
import com.sydelix.sdk.version.UpdateHelper;
import com.sydelix.sdk.version.UpdateListener;
import com.sydelix.sdk.version.VersionResponse;
import com.kk.weather.WeatherProvider;
import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherInfo;
import com.way.ui.swipeback.SwipeBackActivity;

import java.util.Calendar;
import java.util.List;

public class BaseActivity extends SwipeBackActivity implements UpdateListener, CityLookupCallback {
    CityWeatherManager controller;
    /**
     * Stays false unless the launching intent carries "isOne" set to true.
     */
    protected boolean fromOne = false;
    protected CheckUpdateTask versionTask;
    /**
     * While false, the unchanged and failure callbacks show a dialog and a forced update prompts
     * even on the same day; every callback sets it back to true.
     */
    protected boolean versionChanged = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 16 the extra is read as a serializable Boolean, and a missing extra (null)
        // counts as false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fromOne = getIntent().getBooleanExtra("isOne", false);
        } else {
            Boolean isOne = (Boolean) getIntent().getSerializableExtra("isOne");
            if(isOne == null){
                fromOne = false;
            }
            else {
                fromOne = isOne.booleanValue();
            }
        }
        // Built once per creation, and updateResolver runs right after construction; every city
        // and weather call in this class goes through this manager.
        controller = new CityWeatherManager(this, this);
        controller.updateResolver();
    }

    /** With no city chosen yet, the screen can't be swiped away. */
    protected void setHasCity(boolean hasCity) {
        setSwipeBackEnable(hasCity);
    }

    public WeatherProvider getWeatherSource() {
        return controller.getWeatherSource();
    }

    @SuppressLint("NewApi")
    @Override
    public void finish() {
        if (fromOne) {
            // finishAffinity exists only from API 16, so older versions fall back to a plain
            // finish even when fromOne is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                super.finishAffinity();
            } else {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    protected List getCityList() {
        return controller.loadSavedCities();
    }

    protected void refreshWeatherIfOnline() {
        // Without a network connection the user gets a short toast, and the manager is never asked
        // to check the location.
        if (!HttpUtil.isNetworkAvailable(this)) {
            ToastUtil.showShortToastRes(this, R.string.check_network);
            return;
        }
        controller.checkLocation();
    }
    public void cancelRefresh() {
    	controller.cancelRefresh();    	
    }
    protected void addCity(City city) {
        controller.saveCity(city);
    }

    public WeatherInfo loadWeatherInfo(City city, boolean forceRefresh) {
        return controller.fetchWeather(city, forceRefresh);
    }

    @Override
    public void onLookupFailed() {
    }

    @Override
    public City resolveCity(Place place) {
        // The new City takes the place's name, id and coordinates, is marked with location 1, and
        // is saved through addCity before it is returned.
        City city = new City(place.city, place.id);
        city.setLatitude(place.latitude);
        city.setLongitude(place.longitude);
        city.setLocation(1);
        addCity(city);
        return city;
    }


    protected void startVersionCheck(boolean showDialog) {
        // Any earlier task is cancelled and dropped first, so the field refers to at most one
        // check at a time.
        cancelVersionCheck();
        versionChanged = showDialog;
        versionTask = new CheckUpdateTask(this, this, App.PREF_GROUP);
        // Runs on the shared App.THREAD_POOL rather than AsyncTask's default executor.
        versionTask.executeOnExecutor(App.THREAD_POOL);
    }
    public  void cancelVersionCheck() {
        // Only a RUNNING task is cancelled, with interruption; a pending or finished task is
        // simply let go when the field is cleared.
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
        }
        versionTask = null;
    }

    @Override
    public void onNewVersionFound(String version, String description, String apkUrl, boolean isForce) {
        // A non-forced update only posts a notification and never opens a dialog.
        if (!isForce) {
            UpdateHelper.showUpdateNotification(this, version, description, apkUrl);
            versionChanged = true;
        } else {
            // Defaults to 0 when "after_update" has never been stored, and the condition below
            // treats that 0 as "prompt now".
            long lastUpdate = PrefsUtil.getLong(this, "after_update", 0l);
            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            // Days are counted with their year, so 31 December to 2 January is a later day too.
            int day = calendar.get(Calendar.YEAR) * 366 + calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTimeInMillis(lastUpdate);
            int lastday = calendar.get(Calendar.YEAR) * 366 + calendar.get(Calendar.DAY_OF_YEAR);

            // Prompts when the stored time falls on an earlier day, when none was stored (0), or
            // when the check was started with showDialog false. For example, stored day 100 and
            // today 101 of the same year give 1, so the dialog shows.
            if (day - lastday >= 1 || lastUpdate == 0 || !versionChanged) {
                MessageDialog alert = new MessageDialog(this, getString(R.string.app_name), description);
                alert.setAcceptListener(new LinkClickListener(this, apkUrl, version));
                // The cancel listener is given the time read above; the dialog can be closed with
                // back but not by touching outside it.
                alert.setCancelButton(getString(R.string.update_cancel), new AfterUpdateClickListener(this, now));
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(true);
                alert.show();
            }
            // Reset after both branches, so a later check stays silent unless it is started with
            // showDialog false again.
            versionChanged = true;
        }
    }

    @Override
    public void onVersionUnchanged() {
        // The dialog appears only when the check was started with showDialog false.
        if (!versionChanged) {
            MessageDialog alert = new MessageDialog(this, getString(R.string.app_name), getString(R.string.version_no_changed));
            alert.setAcceptListener(new IgnoreClickListener(this));
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
        versionChanged = true;
    }

    @Override
    public void onUpdateFailed() {
        if (!versionChanged) {
            MessageDialog alert = new MessageDialog(this, getString(R.string.app_name), getString(R.string.update_version_fail));
            alert.setAcceptListener(new EmptyClickListener(this));
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
        versionChanged = true;
    }

    @Override
    public void onVersionResponse(VersionResponse response, byte[] content) {
        // The raw response and its bytes go straight to PushMessageHandler.handleUpdate, with no
        // handling here.
        PushMessageHandler.handleUpdate(this, response, content);
    }
}
