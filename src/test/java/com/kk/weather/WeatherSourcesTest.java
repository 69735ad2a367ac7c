/*
 * Runs the weather providers against the weather server started by WeatherServerRule, and against
 * replies handed in directly, to check place search, forecasts, unit conversion and failure
 * handling. setUp starts the server and stores 2 under the provider factory's key, and the first
 * test shows that this value selects ForecastIoProvider. weatherFor turns a found Place into a
 * Celsius request. WeatherInfoEx then wraps the resulting WeatherInfo for display values such as
 * the Fahrenheit temperature and the condition id. Where a reply must be fixed, a test swaps the
 * provider's Fetcher for an anonymous one, so each test builds its own provider.
 */
package com.kk.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kk.weather.bean.Place;
import com.kk.weather.bean.WeatherCondition;
import com.kk.weather.bean.WeatherInfo;
import com.kk.weather.bean.Wind;
import com.kk.weather.forecast.ForecastIoProvider;
import com.kk.weather.yahoo.YahooWeatherProvider;
import com.sydelix.sdk.util.PrefsUtil;
import com.sydelix.weather.data.WeatherInfoEx;
import com.sydelix.weather.data.WeatherProviderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The weather sources as the app uses them, against the stand-in weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSourcesTest {
    Application app;

    @Before
    public void setUp() {
        WeatherServerRule.start();
        app = RuntimeEnvironment.getApplication();
        // Stored before any test calls WeatherProviderFactory.getProvider, so the factory sees the
        // value 2.
        PrefsUtil.putInt(app, WeatherProviderFactory.TAG, 2);
    }

    /**
     * Takes a raw List, as searchPlaces is used untyped here; each element is cast to Place and
     * only its city is kept, in the order returned.
     */
    static List<String> names(List places) {
        List<String> names = new ArrayList<String>();
        for (Object place : places) {
            names.add(((Place) place).city);
        }
        return names;
    }

    static WeatherInfo weatherFor(WeatherProvider provider, Place place) {
        // The key comes from the provider's own getLocationKey, and the point is set on the
        // request as well; setCelsius(true) asks for Celsius values.
        Request request = new Request(provider.getLocationKey(place));
        request.latitude = place.latitude;
        request.longitude = place.longitude;
        return provider.getWeatherInfo(request.setCelsius(true));
    }

    @Test
    public void findsPlacesByNameAndPointAndGetsTheirWeather() {
        WeatherProvider provider = WeatherProviderFactory.getProvider(app);
        assertTrue(provider instanceof ForecastIoProvider);

        List places = provider.searchPlaces(new Request("Sh"));
        // A prefix search returns every match in order: Sh gives Shanghai, then Shenzhen. A
        // place's id is its latitude and longitude joined by a comma.
        assertEquals("[Shanghai, Shenzhen]", names(places).toString());
        Place shanghai = (Place) places.get(0);
        assertEquals("2151849", shanghai.postal);
        assertEquals("31.23,121.473", shanghai.id);

        // A point search puts the nearest place first: 22.5, 114.1 gives Shenzhen.
        List near = provider.searchPlaces(new Request(22.5, 114.1));
        assertEquals("Shenzhen", ((Place) near.get(0)).city);

        WeatherInfo info = weatherFor(provider, shanghai);
        assertFalse(info.isUnavailable());
        // The reply holds 7 days and 48 hourly entries.
        assertEquals(7, info.getDayCount());
        assertEquals(48, info.getHours().size());
        WeatherInfoEx weather = new WeatherInfoEx(app, info, "Shanghai", true);
        assertTrue(weather.getTempLow(1) <= weather.getTempHigh(1));
        assertFalse(weather.getWeatherName(0).isEmpty());
        assertTrue(weather.getWeatherId(0) >= 0);

        WeatherInfo sydney = weatherFor(provider, (Place) provider.searchPlaces(new Request("Syd")).get(0));
        // assertNotEquals with a delta passes only if the two temperatures differ by more than
        // 0.5, which shows that each place gets its own weather.
        assertNotEquals(info.getTemperature(), sydney.getTemperature(), 0.5);
        // Fahrenheit is worked out from the Celsius the sources give.
        WeatherInfoEx fahrenheit = new WeatherInfoEx(app, info, "Shanghai", false);
        // Worked example: 20 °C gives 20*1.8+32 = 68 °F, rounded to a whole number.
        assertEquals(Math.round(info.getTemperature() * 1.8f + 32), fahrenheit.getTemp());
    }

    @Test
    public void yahooWeatherAndTheRssFallback() {
        YahooWeatherProvider yahoo = new YahooWeatherProvider(app, null, null);
        WeatherInfo info = yahoo.getWeatherInfo(new Request("44418").setCelsius(true));
        assertFalse(info.isUnavailable());
        // The Yahoo reply for the key 44418 holds 5 days, and sunset must come after sunrise.
        assertEquals(5, info.getDayCount());
        assertTrue(info.getSunset() > info.getSunrise());

        final List<String> urls = new ArrayList<String>();
        // This fetcher records each URL, answers the first call with an empty string and passes
        // later calls to HttpFetcher, so the second URL shows where the provider turns after an
        // empty reply.
        yahoo.setFetcher(new Fetcher() {
            @Override
            public String fetch(String url) {
                urls.add(url);
                return urls.size() == 1 ? "" : new HttpFetcher().fetch(url);
            }
        });
        assertFalse(yahoo.getWeatherInfo(new Request("44418")).isUnavailable());
        // The URL doubles as the failure message.
        assertTrue(urls.get(1), urls.get(1).startsWith("http://weather.yahooapis.com/forecastrss?w=44418"));
    }

    @Test
    public void forecastWindIsReadInKilometresPerHourAndHumidityInPercent() {
        // units=si replies give m/s: 6 m/s now, 5 m/s in the hour, 10 m/s the next day.
        WeatherInfo info = new ForecastIoProvider(app, "", "en").getWeatherInfo(new Request(
                "{\"currently\":{\"windSpeed\":6},\"hourly\":{\"data\":[{\"windSpeed\":5}]},"
                        + "\"daily\":{\"data\":[{},{\"windSpeed\":10,\"humidity\":0.83}]}}", true));
        // Speeds are multiplied by 3.6: 6 m/s is 21.6 km/h now, 5 m/s is 18 in the hour, and 10
        // m/s is 36 on the second day, since day 0 is an empty object. Humidity 0.83 becomes 83
        // percent.
        assertEquals(21.6, info.getWind().getSpeed(), 0.01);
        assertEquals(18, ((com.kk.weather.bean.BaseWeather) info.getHours().get(0)).getWind().getSpeed(), 0.01);
        assertEquals(36, ((com.kk.weather.bean.BaseWeather) info.getDays().get(1)).getWind().getSpeed(), 0.01);
        assertEquals(83, ((com.kk.weather.bean.BaseWeather) info.getDays().get(1)).getHumidity(), 0.01);
    }

    @Test
    public void emptyOrFailedRepliesGiveUnavailableWeather() {
        ForecastIoProvider forecast = new ForecastIoProvider(app, "", "en");
        // Any request type but a name or a point reads its keyword as the reply.
        assertTrue(forecast.getWeatherInfo(new Request("", true)).isUnavailable());
        // A reply whose currently object is empty also counts as unavailable, as does an empty
        // reply.
        assertTrue(forecast.getWeatherInfo(new Request("{\"currently\":{}}", true)).isUnavailable());
        YahooWeatherProvider yahoo = new YahooWeatherProvider(app, null, null);
        // A fetcher that returns null makes every Yahoo call fail: the weather is unavailable, and
        // place search gives an empty list rather than null.
        yahoo.setFetcher(new Fetcher() {
            @Override
            public String fetch(String url) {
                return null;
            }
        });
        assertTrue(yahoo.getWeatherInfo(new Request("1")).isUnavailable());
        assertTrue(yahoo.searchPlaces(new Request("Lon")).isEmpty());
        // With no WeatherInfo at all, WeatherInfoEx reports the condition id -1.
        assertEquals(-1, new WeatherInfoEx(app, null, "Nowhere", true).getWeatherId(0));
    }

    @Test
    public void openWeatherMapFormatReadsSunriseAndSunset() {
        // This WeatherProvider from the parser package is a different class from the
        // WeatherProvider used elsewhere in this file, and it is fed one fixed JSON reply for any
        // URL.
        com.kk.weather.parser.WeatherProvider owm = new com.kk.weather.parser.WeatherProvider(app, "", "en");
        owm.setFetcher(new Fetcher() {
            @Override
            public String fetch(String url) {
                return "{\"weather\":[{\"id\":800,\"description\":\"clear sky\"}],\"dt\":1700000000,"
                        + "\"main\":{\"temp\":21.5,\"pressure\":1012,\"humidity\":40,\"temp_min\":18,\"temp_max\":24},"
                        + "\"wind\":{\"deg\":90,\"speed\":3},\"sys\":{\"sunrise\":1699990000,\"sunset\":1700030000}}";
            }
        });
        WeatherInfo info = owm.getWeatherInfo(new Request(1, 2));
        // sys.sunrise and sys.sunset come back as the same numbers, so no unit change is applied;
        // condition id 800 maps to SUNNY.
        assertEquals(1699990000L, info.getSunrise());
        assertEquals(1700030000L, info.getSunset());
        assertEquals(WeatherCondition.SUNNY, info.getWeather());
    }

    @Test
    public void windSectorsAndConditionCodes() {
        // 45 and 60 degrees fall in the same sector and share one direction string.
        assertEquals(WindDirectionOf(45), WindDirectionOf(60));
        assertEquals("Northeast", app.getString(new Wind(45).getDirectionResId()));
        assertEquals("Southeast", app.getString(new Wind(135).getDirectionResId()));
        assertEquals("Southwest", app.getString(new Wind(225).getDirectionResId()));
        assertEquals("Northwest", app.getString(new Wind(315).getDirectionResId()));
        assertEquals("East", app.getString(new Wind(90).getDirectionResId()));
        assertEquals("North", app.getString(new Wind(0).getDirectionResId()));
        // Code 3200 maps to NOT_AVAILABLE, whose own code is negative; 32 maps to SUNNY.
        assertEquals(WeatherCondition.NOT_AVAILABLE, WeatherCondition.fromCode(3200));
        assertEquals(WeatherCondition.SUNNY, WeatherCondition.fromCode(32));
        assertTrue(WeatherCondition.NOT_AVAILABLE.getCode() < 0);
        assertEquals("Sunny", app.getString(WeatherCondition.SUNNY.getResId()));
    }

    /**
     * Returns the direction string resource for an angle, so that two angles can be compared by
     * resource id.
     */
    static int WindDirectionOf(float angle) {
        return new Wind(angle).getDirectionResId();
    }
}
