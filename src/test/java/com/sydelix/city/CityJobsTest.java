/*
 * Drives CityActivity and ManagerCityActivity under Robolectric to check how cities are found,
 * saved, reordered, deleted and capped. setUp starts the weather server, prepares the device
 * folders and permissions through HostDevice, and picks provider 2. Saved cities are read back
 * from the tmpcity table with HostDevice.savedCities, each as name:isLocation. HostDevice.settle
 * gives background searches and weather loads time to finish before the views are checked.
 */
package com.sydelix.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.kk.weather.WeatherServerRule;
import com.kk.weather.bean.Place;
import com.sydelix.dialog.MessageDialog;
import com.sydelix.launcherclock.HostDevice;
import com.sydelix.launcherclock.R;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.weather.data.WeatherProviderFactory;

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

/** Adding a city by search or location, and the city manager, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CityJobsTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        WeatherServerRule.start();
        app = RuntimeEnvironment.getApplication();
        HostDevice.prepare(app);
        PrefsUtil.putInt(app, WeatherProviderFactory.TAG, 2);
    }

    /**
     * True if any broadcast sent during this test carries the setCity action.
     */
    boolean setCitySent() {
        for (Intent intent : Shadows.shadowOf(app).getBroadcastIntents()) {
            if ("com.ygui.clock.setCity".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void typedNameListsPlacesAndPickingOneSavesIt() throws Exception {
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.queryCityText)).setText("Syd");
        // Typing starts a search, and three seconds let it finish and fill the list.
        HostDevice.settle(3);
        ListView list = (ListView) activity.findViewById(R.id.lv_cityList);
        assertTrue(list.getAdapter().getCount() > 0);
        // Picking the first result saves it, broadcasts setCity, sets RESULT_OK and finishes the
        // activity.
        list.performItemClick(list, 0, 0);
        assertEquals("[Sydney:0]", HostDevice.savedCities(app).toString());
        assertTrue(setCitySent());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locateMeProposesTheNearestCity() throws Exception {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-33.8);
        here.setLongitude(151.1);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager hands back this point near Sydney as the last known network
        // location.
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // The first run (no city yet) looks for the location at once.
        Robolectric.buildActivity(CityActivity.class).setup().get();
        HostDevice.settle(3);
        // The latest dialog confirms the found city; accepting it saves Sydney with isLocation 0.
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.button_accept).performClick();
        assertEquals("[Sydney:0]", HostDevice.savedCities(app).toString());
    }

    @Test
    public void managerShowsReordersDeletesAndSelects() throws Exception {
        HostDevice.addCity(app, "Shanghai", "2151849", 31.23, 121.473);
        HostDevice.addCity(app, "Sydney", "1105779", -33.869, 151.209);
        HostDevice.addCity(app, "Tokyo", "1118370", 35.69, 139.69);
        ManagerCityActivity activity = Robolectric.buildActivity(ManagerCityActivity.class).setup().get();
        // Six seconds let each city's weather load before the grid's texts are read.
        HostDevice.settle(6);
        GridView grid = (GridView) activity.findViewById(R.id.my_city);
        // Three cities give four grid items.
        assertEquals(4, grid.getAdapter().getCount());
        List<String> texts = new ArrayList<String>();
        HostDevice.collectTexts(grid, texts);
        // Each city's text shows its name, then low and high, as in Shanghai, 12~20°.
        assertTrue(texts.toString(), texts.toString().matches(".*Shanghai, -?\\d+~-?\\d+°.*"));

        // Edit: drag Tokyo to the front, then confirm.
        activity.findViewById(R.id.edit_city).performClick();
        // moveCity is called on the adapter directly in place of a drag, and nothing is checked
        // until confirm is clicked.
        activity.adapter.moveCity(2, 0);
        activity.findViewById(R.id.confirm_city).performClick();
        assertEquals("[Tokyo:0, Shanghai:0, Sydney:0]", HostDevice.savedCities(app).toString());

        // Delete Sydney, then Shanghai; Tokyo, the last one, stays.
        activity.findViewById(R.id.edit_city).performClick();
        // Edit mode is entered again before each delete. The order is now Tokyo, Shanghai, Sydney,
        // so index 2 removes Sydney and index 1 then removes Shanghai.
        new CityDeleteClickListener(activity.adapter, 2).onClick(null);
        activity.findViewById(R.id.edit_city).performClick();
        new CityDeleteClickListener(activity.adapter, 1).onClick(null);
        activity.findViewById(R.id.edit_city).performClick();
        // Deleting the last remaining city is refused with a toast, and the row stays in place.
        new CityDeleteClickListener(activity.adapter, 0).onClick(null);
        assertEquals(app.getString(R.string.last_city_cannot_delete), ShadowToast.getTextOfLatestToast());
        assertEquals("[Tokyo:0]", HostDevice.savedCities(app).toString());

        // Tapping a city stores its position under tab_index and finishes the manager.
        grid.performItemClick(grid, 0, 0);
        assertEquals(0, PrefsUtil.getInt(app, "tab_index", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBrokenCityDatabaseIsCopiedAgain() throws Exception {
        java.io.File db = app.getDatabasePath("city.db");
        java.io.FileOutputStream out = new java.io.FileOutputStream(db);
        // 100 zero bytes overwrite the database file.
        out.write(new byte[100]);
        out.close();
        assertTrue(com.sydelix.util.CityUtils.ensureCityDb(app));
        // ensureCityDb reports success, and the file has been replaced by one larger than 184320
        // bytes.
        assertTrue(db.length() > 184320);
    }

    @Test
    public void citiesAreCappedAtNineWithoutDuplicates() throws Exception {
        HostDevice.addCity(app, "Sydney", "1105779", -33.869, 151.209);
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        activity.selectCity(new City(new Place("Sydney", "1105779", -33.869, 151.209)));
        // A city whose row already exists is refused with the city_exists toast.
        assertEquals(app.getString(R.string.city_exists), ShadowToast.getTextOfLatestToast());
        // Eight more rows bring the total to nine.
        for (int i = 1; i < 9; i++) {
            HostDevice.addCity(app, "City" + i, "id" + i, 0, 0);
        }
        // A new activity is built after the rows are added; choosing a tenth city shows
        // city_max_toast, and the count stays at nine.
        activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        activity.selectCity(new City(new Place("Tokyo", "1118370", 35.69, 139.69)));
        assertEquals(app.getString(R.string.city_max_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(9, HostDevice.savedCities(app).size());
    }
}
