/*
 * Checks how CityWeatherManager.saveCity places a city flagged as located by setLocation(1) among
 * rows already saved. Rows are read back through HostDevice.savedCities as name:flag pairs. A new
 * located city replaces the earlier located row. A located city equal to a saved one marks that
 * row instead of adding another. loadSavedCities lists the located city first.
 */
package com.sydelix.weather;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sydelix.city.City;
import com.sydelix.launcherclock.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a located city is kept among the saved ones. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherManagerTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Built with a null second argument; only saveCity and loadSavedCities are used here.
     */
    CityWeatherManager manager = new CityWeatherManager(app, null);

    void locate(String name, String id) {
        City city = new City(name, id);
        // Flag 1 marks the city as located before it is saved.
        city.setLocation(1);
        manager.saveCity(city);
    }

    @Test
    public void locatedCityRowIsMarkedAndReplaced() throws Exception {
        HostDevice.prepare(app);
        HostDevice.addCity(app, "Sydney", "1105779", -33.869, 151.209);
        locate("Tokyo", "1118370");
        // Rows print as name:flag: Sydney, added normally, has 0 and the located Tokyo has 1.
        assertEquals("[Sydney:0, Tokyo:1]", HostDevice.savedCities(app).toString());
        locate("Osaka", "15015370");
        // Osaka takes Tokyo's row, so there is never more than one located row.
        assertEquals("[Sydney:0, Osaka:1]", HostDevice.savedCities(app).toString());
        // A location that is a saved city marks that row instead of adding one.
        locate("Sydney", "1105779");
        // The located Osaka row is gone and Sydney's own flag becomes 2.
        assertEquals("[Sydney:2]", HostDevice.savedCities(app).toString());
        // The located city comes first in the list.
        HostDevice.addCity(app, "Tokyo", "1118370", 35.69, 139.69);
        // Tokyo is saved after Sydney, yet the located Sydney still comes back first.
        assertEquals("Sydney", manager.loadSavedCities().get(0).getName());
    }
}
