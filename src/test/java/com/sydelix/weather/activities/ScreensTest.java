/*
 * Drives the settings, layout, contact-us and help activities under Robolectric and checks what
 * each leaves behind: stored preferences, recorded broadcasts, toasts and view state. Each test
 * builds its activity with setup() and works on views found by resource id. Preference reads pass
 * a default unlike the expected value, so a missing write fails the assertion. Settings rows are
 * clicked through views built fresh from the list adapters, and their option dialogs are found as
 * the latest dialog shown.
 */
package com.sydelix.weather.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Settings, layout picker, contact-us and help screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
    }

    /**
     * Gathers the actions of every broadcast the application has sent so far in this test; nothing
     * clears the list between steps, so a later contains check also matches earlier broadcasts.
     */
    List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        for (Intent intent : Shadows.shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    /**
     * Passing no recycled view makes the adapter build a row that shows the item's current state.
     * The row is not attached to the list, so performClick runs only a listener set on the row
     * itself, never the list's item-click listener.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a settings row, then the option at the given place in the dialog it opens. */
    static void choose(ListView list, int position, int option) {
        row(list, position).performClick();
        // The option list comes from whatever dialog was shown last, so the row click must have
        // opened one; otherwise this finds an older dialog, or fails on null when none was shown.
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        row(options, option).performClick();
    }

    @Test
    public void settingsChoicesAreSavedAndAnnounced() {
        SettingUpActivity activity = Robolectric.buildActivity(SettingUpActivity.class).setup().get();
        ListView units = (ListView) activity.findViewById(R.id.setup_unit_lv);
        ListView others = (ListView) activity.findViewById(R.id.setup_other_lv);

        // Option 1 of the temperature row clears the stored flag. Re-reading row 0 through a fresh
        // view must then show the Fahrenheit text, and both change broadcasts must have gone out.
        choose(units, 0, 1);
        assertFalse(PrefsUtil.getBoolean(app, "setup.unit.temp", true));
        assertEquals(app.getString(R.string.unit_temp_f),
                ((TextView) row(units, 0).findViewById(R.id.unit_item_info)).getText().toString());
        assertTrue(broadcasts().contains("com.sydelix.temp.changed"));
        assertTrue(broadcasts().contains("com.sydelix.clock.updatenofiti"));

        // Option 0 of the format row stores value 1, and option 3 of the notification colour row
        // stores 4.
        choose(units, 2, 0);
        assertEquals(1, PrefsUtil.getInt(app, "setup.unit.format", 0));
        choose(others, 0, 3);
        assertEquals(4, PrefsUtil.getInt(app, "setup.noti.color", 2));

        // Row 3 picks the weather provider, stored under WeatherProviderFactory.TAG; its option 0
        // stores 2 and sends the weather-update broadcast.
        choose(others, 3, 0);
        assertEquals(2, PrefsUtil.getInt(app, WeatherProviderFactory.TAG, 3));
        assertTrue(broadcasts().contains("com.ygui.weatherUpdate"));

        // A switch row flips without a dialog.
        row(others, 1).performClick();
        // The defaults are the opposite of the expected values, so each click must really write
        // the flag: off first, then on again.
        assertFalse(PrefsUtil.getBoolean(app, "setup.auto.position", true));
        row(others, 1).performClick();
        assertTrue(PrefsUtil.getBoolean(app, "setup.auto.position", false));
    }

    @Test
    public void settingValuesPairWithTheirTexts() {
        SettingItem format = new SettingItem(app, 264, R.string.unit_format, "setup.unit.format", 0);
        // Values and texts pair by index: value 1 goes with the 12-hour text, and value 0 with the
        // 24-hour one.
        format.addValues(1, 0);
        format.addValueTexts(R.string.unit_format_12, R.string.unit_format_24);
        // Nothing is stored under the key yet, so the default 0 applies and the 24-hour text
        // shows.
        assertEquals(app.getString(R.string.unit_format_24), format.getCurrentValueText());
        format.setValue(1);
        assertEquals(app.getString(R.string.unit_format_12), format.getCurrentValueText());
        // 3 is not an added value, so no text pairs with it and "???" comes back.
        format.setValue(3);
        assertEquals("???", format.getCurrentValueText());
    }

    @Test
    public void layoutChoiceIsSavedAndAnnounced() {
        LayoutActivity activity = Robolectric.buildActivity(LayoutActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.weather_layout_gv);
        // Clicking grid position 1 stores layout id 2. The newest broadcast must carry that same
        // id as an extra, and the picker closes itself.
        grid.performItemClick(grid, 1, 1);
        assertEquals(2, PrefsUtil.getInt(app, "App.pref.layout.id", 1));
        Intent sent = Shadows.shadowOf(app).getBroadcastIntents().get(Shadows.shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.sydelix.layout.changed", sent.getAction());
        assertEquals(2, sent.getIntExtra("App.pref.layout.id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactUsRefusesEmptyTextAndSendsAFilledOne() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.cs_fb_edt);
        EditText contact = (EditText) activity.findViewById(R.id.cs_info_edt);
        TextView send = (TextView) activity.findViewById(R.id.cs_send_btn);
        assertEquals(app.getString(R.string.fb_send), send.getText().toString());

        // Three spaces count as empty, so the send is refused with the prompt toast.
        text.setText("   ");
        send.performClick();
        assertEquals(app.getString(R.string.send_content), ShadowToast.getTextOfLatestToast());

        text.setText("The widget stops at night");
        contact.setText("ann_1@mail.com");
        // A real message passes: the success toast shows and the box is emptied. Message and
        // contact are searched in FeedbackAgent's preferences through getAll().toString(), so the
        // key they are stored under does not matter.
        send.performClick();
        assertEquals(app.getString(R.string.send_content_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());
        String stored = app.getSharedPreferences(FeedbackAgent.PREFS, 0).getAll().toString();
        assertTrue(stored, stored.contains("The widget stops at night"));
        assertTrue(stored, stored.contains("ann_1@mail.com"));
    }

    @Test
    public void contactTextIsKeptTo200CharactersAndContactsAreRecognised() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.cs_fb_edt);
        StringBuilder long200 = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            long200.append('a');
        }
        // At exactly 200 characters the counter reads 0. A 201st character is rejected, so the
        // length stays 200 and the error toast appears.
        text.setText(long200);
        assertEquals("0", ((TextView) activity.findViewById(R.id.cs_num_tv)).getText().toString());
        text.setSelection(200);
        text.getText().append('b');
        assertEquals(200, text.length());
        assertEquals(app.getString(R.string.app_error_message), ShadowToast.getTextOfLatestToast());

        // A phone number is kept as one; text that is neither is dropped.
        text.setText("Rain icon is wrong");
        EditText contact = (EditText) activity.findViewById(R.id.cs_info_edt);
        contact.setText("010-1234");
        activity.findViewById(R.id.cs_send_btn).performClick();
        String stored = app.getSharedPreferences(FeedbackAgent.PREFS, 0).getString("user_info", "");
        assertTrue(stored, stored.contains("010-1234"));
        text.setText("Snow icon is wrong");
        // Unlike the address accepted below, ann@mail has no dotted domain; it must be left out of
        // user_info.
        contact.setText("ann@mail");
        activity.findViewById(R.id.cs_send_btn).performClick();
        stored = app.getSharedPreferences(FeedbackAgent.PREFS, 0).getString("user_info", "");
        assertFalse(stored, stored.contains("ann@mail"));
        // An address with dots, capitals and a subdomain is one too.
        text.setText("Wind icon is wrong");
        contact.setText("Ann.Lee@mail.example.com");
        activity.findViewById(R.id.cs_send_btn).performClick();
        stored = app.getSharedPreferences(FeedbackAgent.PREFS, 0).getString("user_info", "");
        assertTrue(stored, stored.contains("Ann.Lee@mail.example.com"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi") // pixels and sp differ
    public void helpPagesSwipe() {
        // Under xhdpi one dp or sp is two pixels, so a size applied in the wrong unit comes out
        // doubled, far outside the half-pixel tolerance used below.
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.help_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 2 gives the third dot the selected drawable while the first keeps the plain one;
        // getCreatedFromResId tells which resource each background was made from.
        pager.setCurrentItem(2);
        android.view.ViewGroup dots = (android.view.ViewGroup) activity.findViewById(R.id.help_linear);
        ImageView third = (ImageView) dots.getChildAt(2);
        assertEquals(R.drawable.helppage_select, Shadows.shadowOf(third.getBackground()).getCreatedFromResId());
        ImageView first = (ImageView) dots.getChildAt(0);
        assertEquals(R.drawable.helppage, Shadows.shadowOf(first.getBackground()).getCreatedFromResId());
        // The app-name bar on top of each page is high enough for its line.
        TextView bar = (TextView) ((android.view.ViewGroup) activity.pages.get(0)).getChildAt(2);
        // Children 2 and 3 of page 0 are read by index, so reordering that page's views breaks
        // these casts.
        assertEquals(app.getString(R.string.app_name), bar.getText().toString());
        assertTrue(bar.getHeight() >= bar.getLineHeight());
        // Texts take their sizes as given, and only the dots after the first are set apart.
        float size = app.getResources().getDimension(R.dimen.guide_text_size2);
        // getDimension already returns xhdpi pixels. The bar must match it, and the other text its
        // int truncation, each within half a pixel.
        assertEquals(size, bar.getTextSize(), 0.5f);
        assertEquals((int) size, ((TextView) ((android.view.ViewGroup) activity.pages.get(0)).getChildAt(3)).getTextSize(), 0.5f);
        // 15 is compared as raw pixels, so a margin of 15 dp, which is 30 px here, would fail.
        assertEquals(0, ((android.view.ViewGroup.MarginLayoutParams) first.getLayoutParams()).leftMargin);
        assertEquals(15, ((android.view.ViewGroup.MarginLayoutParams) third.getLayoutParams()).leftMargin);
    }
}
