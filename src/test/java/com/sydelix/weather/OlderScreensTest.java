/*
 * Drives screens from older versions through Robolectric. These are a city picker searching a
 * local weather server, a four-page help pager, a feedback form that stores its message in the
 * feedback agent's preferences, and the sample activity of the view pager indicator library. setUp
 * prepares the host device before each test. The picker test also starts WeatherServerRule and
 * selects provider 2 in preferences before building the activity.
 */
package com.sydelix.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.kk.weather.WeatherServerRule;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.weather.data.WeatherProviderFactory;
import com.umeng.fb.FeedbackAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

/** The screens kept from other versions: the Yahoo city picker, the older help and feedback, the indicator sample. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
    }

    @Test
    public void yahooPickerFindsAndSavesACity() throws Exception {
        // Starts the local weather server that the city search queries.
        WeatherServerRule.start();
        // Stores provider 2 under WeatherProviderFactory.TAG before the picker is built, selecting
        // the provider used for the search.
        PrefsUtil.putInt(app, WeatherProviderFactory.TAG, 2);
        com.sydelix.weather.yahoo.CityActivity picker =
                Robolectric.buildActivity(com.sydelix.weather.yahoo.CityActivity.class).setup().get();
        assertEquals("Locate", ((android.widget.Button) picker.findViewById(R.id.btn_loc)).getText().toString());
        ((EditText) picker.findViewById(R.id.queryCityText)).setText("Syd");
        // Typing "Syd" starts the search; settling lets the results arrive in the list.
        HostDevice.settle(3);
        ListView list = (ListView) picker.findViewById(R.id.lv_cityList);
        assertTrue(list.getAdapter().getCount() > 0);
        // Tapping the first result must save it to CityProvider.TMP_CITY_URI, store its name under
        // "auto_location", broadcast the set-city action and finish the picker.
        list.performItemClick(list, 0, 0);
        Cursor saved = app.getContentResolver().query(CityProvider.TMP_CITY_URI, null, null, null, null);
        assertTrue(saved.moveToFirst());
        assertEquals("Sydney", saved.getString(saved.getColumnIndex("name")));
        // The place's coordinates are kept, so the city gets its own weather.
        assertEquals(-33.869, saved.getDouble(saved.getColumnIndex("latitude")), 0.01);
        assertEquals(151.209, saved.getDouble(saved.getColumnIndex("longitude")), 0.01);
        saved.close();
        assertEquals("Sydney", PrefsUtil.getString(app, "auto_location", ""));
        // Scans every broadcast sent so far for the set-city action.
        boolean told = false;
        for (Intent intent : Shadows.shadowOf(app).getBroadcastIntents()) {
            told |= "com.ygui.clock.setCity".equals(intent.getAction());
        }
        assertTrue(told);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void olderHelpPagesSwipeAndTheLastRestartsTheApp() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = (ViewPager) help.findViewById(R.id.help_viewpager);
        // The pager has four pages. Moving to the last, index 3, must give the fourth dot the
        // selected drawable.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        ViewGroup dots = (ViewGroup) help.findViewById(R.id.help_linear);
        // getCreatedFromResId reports which drawable resource the dot's background was created
        // from.
        assertEquals(R.drawable.helppage_select, Shadows.shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId());
        ((android.view.View) help.pageViews.get(3)).findViewById(R.id.fourpage_btn).performClick();
        // The button on the fourth page starts WeatherUIMain.
        assertEquals(WeatherUIMain.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderFeedbackFormSendsThroughTheFeedbackAgent() {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // After two clicks on the weather button, the stored message must read "Weather icons look
        // wrong". The button's word ends up once in front of the typed text.
        form.findViewById(R.id.fb_weather_btn).performClick();
        form.findViewById(R.id.fb_weather_btn).performClick();
        // append keeps whatever the button already put in the field.
        form.infoEdit.append("icons look wrong");
        form.contactEdit.setText("ann@mail.com");
        // Ticking the checkbox makes the contact be remembered under the "info" preference.
        form.saveContactCheckBox.performClick();
        // On a small screen the form scrolls to its send button.
        View send = form.findViewById(R.id.fb_send_btn);
        // Requesting the button's own rectangle makes the scrolling container bring it fully on
        // screen. The visible-rect check then proves no part of it is cut off.
        send.requestRectangleOnScreen(new android.graphics.Rect(0, 0, send.getWidth(), send.getHeight()));
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(send.getGlobalVisibleRect(shown) && shown.height() == send.getHeight());
        send.performClick();
        // Dumps the agent's preferences as text, which also serves as the failure message.
        String stored = app.getSharedPreferences(FeedbackAgent.PREFS, 0).getAll().toString();
        assertTrue(stored, stored.contains("Weather icons look wrong") && stored.contains("ann@mail.com"));
        assertEquals("ann@mail.com", PrefsUtil.getString(app, "info", ""));
        // Sending clears the message field.
        assertEquals("", form.infoEdit.getText().toString());
        // The remembered contact is filled in next time.
        form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A fresh form reads the remembered contact back from preferences.
        assertEquals("ann@mail.com", form.contactEdit.getText().toString());
    }

    @Test
    public void indicatorSampleOpensWithItsMenu() {
        com.viewpagerindicator.MainActivity sample =
                Robolectric.buildActivity(com.viewpagerindicator.MainActivity.class).setup().get();
        // RoboMenu gives the activity a menu to fill without a real window.
        RoboMenu menu = new RoboMenu(sample);
        assertTrue(sample.onCreateOptionsMenu(menu));
        assertTrue(menu.size() > 0);
    }
}
