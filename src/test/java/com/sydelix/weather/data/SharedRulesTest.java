/*
 * Checks rules that several features rest on: SettingItem writes each preference with the type its
 * reader uses, and HttpUtil posts carry device fields and throw IOException on bad replies.
 * Weather conditions map to shared icon families, and a rightward swipe from the left edge
 * finishes an ordinary screen but not CityActivity. The tests work through Robolectric's
 * application and shadows, and the posts go to the server HostDevice.serve returns for a map of
 * paths to reply bytes.
 */
package com.sydelix.weather.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kk.weather.bean.WeatherCondition;
import com.sydelix.city.CityActivity;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.DeviceInfo;
import com.sydelix.sdk.util.HttpUtil;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.util.WeatherIconUtil;
import com.sydelix.weather.activities.AboutActivity;
import com.sydelix.weather.activities.SettingItem;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Rules under many jobs: stored settings, server posts, weather icons, the swipe that closes a screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsAreStoredWithTheTypeTheirReadersUse() {
        SettingItem item = new SettingItem(app, 1, R.string.unit_temp, "setup.unit.temp", true);
        // Each item's default has one type (boolean, int, long or String). Each value is read back
        // with the typed getter and a default unlike it, so a write of another type, or no write,
        // shows up here.
        item.setValue(false);
        assertFalse(PrefsUtil.getBoolean(app, "setup.unit.temp", true));
        item = new SettingItem(app, 2, R.string.unit_format, "setup.unit.format", 0);
        item.setValue(1);
        assertEquals(1, PrefsUtil.getInt(app, "setup.unit.format", 0));
        item = new SettingItem(app, 3, R.string.unit_format, "App.pref.update.time", 0L);
        item.setValue(5L);
        assertEquals(5L, PrefsUtil.getLong(app, "App.pref.update.time", 0));
        item = new SettingItem(app, 4, R.string.unit_format, "some.text", "");
        item.setValue("on");
        assertEquals("on", PrefsUtil.getString(app, "some.text", null));
    }

    @Test
    public void postsCarryTheDeviceFieldsAndFailOnBadReplies() throws Exception {
        // A one-element array lets the anonymous map record a result: a captured local must be
        // effectively final, but its slot can still change.
        final String[] form = new String[1];
        Map<String, byte[]> files = new HashMap<String, byte[]>() {
            // get is overridden so the test can tell that the server looked the path up in this
            // map when the post arrived.
            @Override
            public byte[] get(Object path) {
                form[0] = "seen";
                return super.get(path);
            }
        };
        files.put("/list", "reply".getBytes());
        String server = HostDevice.serve(files);
        byte[] reply = HttpUtil.postForm(server + "/list", app,
                HttpUtil.buildParams(app, new BasicNameValuePair("Class", "1")));
        assertEquals("reply", new String(reply));
        assertEquals("seen", form[0]);
        // The string ends with "Class=1]", so the caller's pair comes after the package and
        // channel fields.
        String params = HttpUtil.buildParams(app, new BasicNameValuePair("Class", "1")).toString();
        assertTrue(params, params.contains("pkg=com.sydelix.launcherclock") && params.contains("channel=default")
                && params.endsWith("Class=1]"));
        // A ready SIM gives the network's country.
        org.robolectric.shadows.ShadowTelephonyManager phone = Shadows.shadowOf(
                (android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        phone.setNetworkCountryIso("au");
        assertEquals("au", DeviceInfo.getSimCountry(app));
        assertEquals("au", DeviceInfo.getSimCountrySafe(app));
        // One path the server has no entry for, and one URL with no scheme or host. Both must end
        // in IOException, and fail names the URL that did not.
        for (String bad : new String[]{server + "/missing", "/no/host"}) {
            try {
                HttpUtil.postForm(bad, app, HttpUtil.buildParams(app));
                fail(bad);
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void weatherConditionsGetTheIconsOfTheirKind() {
        assertEquals(R.drawable.ic_weather_sunny, icon(WeatherCondition.FAIR_NIGHT));
        assertEquals(R.drawable.ic_weather_storm, icon(WeatherCondition.THUNDERSHOWERS));
        assertEquals(R.drawable.ic_weather_rain, icon(WeatherCondition.FREEZING_RAIN));
        assertEquals(R.drawable.ic_weather_rain, icon(WeatherCondition.SLEET));
        assertEquals(R.drawable.ic_weather_snow, icon(WeatherCondition.HAIL));
        assertEquals(R.drawable.ic_weather_fog, icon(WeatherCondition.SMOKY));
        assertEquals(R.drawable.ic_weather_sand, icon(WeatherCondition.DUST));
        assertEquals(R.drawable.ic_weather_na, icon(WeatherCondition.NOT_AVAILABLE));
        // WINDY is asked with the last argument true, unlike icon(), and must give the white
        // cloudy icon.
        assertEquals(R.drawable.ic_weather_cloudy_white,
                WeatherIconUtil.getIconResource(app, WeatherInfoEx.weatherType(WeatherCondition.WINDY), true));
        assertNotEquals(WeatherIconUtil.getWeatherColor(0), WeatherIconUtil.getWeatherColor(9));
    }

    /**
     * Maps a condition to its type with weatherType, then to an icon with the last argument false.
     */
    int icon(WeatherCondition condition) {
        return WeatherIconUtil.getIconResource(app, WeatherInfoEx.weatherType(condition), false);
    }

    static void swipeFromTheLeftEdge(Activity activity) {
        // The tests call visible() so the window is laid out and this width is real; at width 0
        // the finger would lift at x 0, with no rightward move.
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Down at x 2, just inside the left edge, and up 200 ms later at the same height with no
        // move events in between; with a width of 720 the finger lifts at x 576.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, root.getWidth() * 0.8f, 300, 0));
    }

    @Test
    public void aSwipeClosesAScreenButNotTheFirstCityPicker() throws Exception {
        // This class has no setup method, so prepare runs here before the activities are built.
        HostDevice.prepare(app);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        swipeFromTheLeftEdge(about);
        assertTrue(about.isFinishing());
        // The same swipe must leave a freshly built CityActivity open.
        CityActivity picker = Robolectric.buildActivity(CityActivity.class).setup().visible().get();
        swipeFromTheLeftEdge(picker);
        assertFalse(picker.isFinishing());
    }
}
