/*
 * Stand-in for the weather services the app calls (Yahoo YQL and RSS, AccuWeather, forecast.io),
 * which can't be reached here. It serves the requests the providers build with the replies their
 * parsers read, computed from the cities in cities.tsv:
 *  - place search: cities whose name starts with the text (any case);
 *  - reverse geocode: the city nearest to the point;
 *  - weather: derived from the city's place and the time, by this rule. Temperature (Celsius) =
 *    27 - 0.4 |lat| + (2 + 0.25 |lat|) x season - 4 cos(2 pi (solar hour - 3) / 24), where season
 *    runs from -1 in midwinter to 1 in midsummer of the city's hemisphere. Each day's sky comes
 *    from (city id, day number), so cities and days differ: clear, partly cloudy, cloudy, rain,
 *    fog, wind or thunderstorm, and snow instead of rain below 1 degree. Humidity, wind and
 *    pressure follow the sky; the sun rises and sets around 06:00 and 18:00 solar time, days being
 *    longer in summer. A thunderstorm day carries an alert.
 * Run it with the app's host names pointed at this machine (hosts, -Djdk.net.hosts.file) on ports
 * 80 and 443 (HTTPS with a key made by keytool; see main).
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeatherServer implements HttpHandler {
    static final long HOUR = 3600L;
    static final String[] SKIES = {"clear", "partly-cloudy", "cloudy", "rain", "fog", "wind", "thunderstorm"};

    static class City {
        String name, country, countryCode, province, id;
        double latitude, longitude;
    }

    private final List<City> cities = new ArrayList<City>();
    private static boolean started;

    WeatherServer() throws IOException {
        InputStream in = WeatherServer.class.getResourceAsStream("cities.tsv");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.startsWith("#") || line.trim().isEmpty()) {
                continue;
            }
            String[] f = line.split("\t");
            City city = new City();
            city.name = f[0];
            city.country = f[1];
            city.countryCode = f[2];
            city.province = f[3];
            city.id = f[4];
            city.latitude = Double.parseDouble(f[5]);
            city.longitude = Double.parseDouble(f[6]);
            cities.add(city);
        }
        reader.close();
    }

    /** Serves HTTP on port 80 and HTTPS on 443 (key from the JKS keystore, password changeit). */
    public static synchronized void start(String keystore) throws Exception {
        if (started) {
            return;
        }
        WeatherServer handler = new WeatherServer();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", handler);
            http.start();
            KeyStore keys = KeyStore.getInstance("JKS");
            FileInputStream in = new FileInputStream(keystore);
            keys.load(in, "changeit".toCharArray());
            in.close();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.start();
        } catch (BindException e) {
            // Another run of this server already listens.
        }
        started = true;
    }

    /** Usage: WeatherServer <keystore.jks> */
    public static void main(String[] args) throws Exception {
        start(args[0]);
        System.out.println("weather stand-in listening on 80 and 443");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        String type = "text/xml";
        try {
            if (host != null && host.startsWith("api.forecast.io")) {
                body = forecast(path, query);
                type = "application/json";
            } else if (host != null && host.startsWith("api.accuweather.com")) {
                body = accuWeatherKey(param(query, "q"));
                type = "application/json";
            } else if (path.startsWith("/forecastrss")) {
                body = yahooWeather(find(param(query, "w")), !"f".equals(param(query, "u")));
            } else {
                body = yql(param(query, "q"));
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String param(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    City find(String id) {
        for (City city : cities) {
            if (city.id.equals(id)) {
                return city;
            }
        }
        throw new IllegalArgumentException("unknown place " + id);
    }

    City nearest(double latitude, double longitude) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : cities) {
            double dLat = Math.toRadians(city.latitude - latitude);
            double dLon = Math.toRadians(city.longitude - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                    * Math.cos(Math.toRadians(city.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = city;
            }
        }
        return best;
    }

    /** A YQL statement: place search, reverse geocode or weather. */
    String yql(String statement) {
        Matcher m = Pattern.compile("from geo\\.places\\((\\d+)\\) where \\(text= \"([^\"]*)\"").matcher(statement);
        if (m.find()) {
            return places(m.group(2), Integer.parseInt(m.group(1)));
        }
        m = Pattern.compile("from geo\\.placefinder where .*text =\"([-0-9.Ee]+),([-0-9.Ee]+)\"").matcher(statement);
        if (m.find()) {
            // The app sends the point as longitude,latitude.
            City city = nearest(Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1)));
            // Only the city, country and woeid of the nearest listed city come back, however far
            // the point is, while Yahoo's placefinder result carries many more fields.
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><query><results><Result><city>" + city.name
                    + "</city><country>" + city.country + "</country><woeid>" + city.id + "</woeid></Result></results></query>";
        }
        m = Pattern.compile("from weather\\.forecast where woeid = (\\S+) and u = \"([cf])\"").matcher(statement);
        if (m.find()) {
            // The reply is the same bare RSS document that /forecastrss gets, whereas YQL wraps
            // its results in query and results elements.
            return yahooWeather(find(m.group(1)), "c".equals(m.group(2)));
        }
        throw new IllegalArgumentException(statement);
    }

    String places(String text, int count) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><query><results>");
        int n = 0;
        for (City city : cities) {
            if (n < count && city.name.toLowerCase(Locale.US).startsWith(text.toLowerCase(Locale.US))) {
                n++;
                // Country and province woeids are hash codes of their names rather than Yahoo's
                // ids, and the admin codes are empty. The town woeid repeats the city's own.
                xml.append("<place><woeid>").append(city.id).append("</woeid><name>").append(city.name)
                        .append("</name><country code=\"").append(city.countryCode).append("\" type=\"Country\" woeid=\"")
                        .append(Math.abs(city.country.hashCode())).append("\">").append(city.country)
                        .append("</country><admin1 code=\"\" type=\"Province\" woeid=\"")
                        .append(Math.abs(city.province.hashCode())).append("\">").append(city.province)
                        .append("</admin1><admin2 code=\"\" type=\"Town\" woeid=\"").append(city.id).append("\">")
                        .append(city.name).append("</admin2><centroid><latitude>").append(city.latitude)
                        .append("</latitude><longitude>").append(city.longitude).append("</longitude></centroid></place>");
            }
        }
        return xml.append("</results></query>").toString();
    }

    String accuWeatherKey(String point) {
        String[] latLon = point.split(",");
        // AccuWeather answers a geoposition search with a full location object; here only its Key
        // is sent, taken from the nearest listed city.
        return "{\"Key\":\"" + nearest(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])).id + "\"}";
    }

    // The weather rule

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** -1 in the city's midwinter, 1 in its midsummer. */
    static double season(City city, long time) {
        double day = (time / 86400.0) % 365.2422;
        double north = -Math.cos(2 * Math.PI * (day - 15) / 365.2422);
        return city.latitude >= 0 ? north : -north;
    }

    static double solarHour(City city, long time) {
        double hour = (time % 86400) / 3600.0 + city.longitude / 15;
        return ((hour % 24) + 24) % 24;
    }

    static double temperature(City city, long time) {
        double lat = Math.abs(city.latitude);
        return 27 - 0.4 * lat + (2 + 0.25 * lat) * season(city, time)
                - 4 * Math.cos(2 * Math.PI * (solarHour(city, time) - 3) / 24);
    }

    /** A stable number from the city and the day. */
    static int dayHash(City city, long time) {
        long day = (long) Math.floor((time + city.longitude / 15 * 3600) / 86400);
        int h = (int) ((Long.parseLong(city.id) * 31 + day) * 2654435761L >>> 8);
        return h & 0x7fffffff;
    }

    static String sky(City city, long time) {
        String sky = SKIES[dayHash(city, time) % SKIES.length];
        if ("rain".equals(sky) && temperature(city, time) < 1) {
            return "snow";
        }
        return sky;
    }

    static double humidity(String sky, int hash) {
        return "rain".equals(sky) || "snow".equals(sky) || "fog".equals(sky) || "thunderstorm".equals(sky)
                ? 0.9 : 0.35 + (hash % 40) / 100.0;
    }

    /** Sunrise or sunset (s) of the day of time, in the city's solar time. */
    static long sun(City city, long time, boolean rise) {
        long midnight = (long) Math.floor((time + city.longitude / 15 * 3600) / 86400) * 86400
                - (long) (city.longitude / 15 * 3600);
        double dayLength = 12 + 4 * season(city, time) * Math.min(Math.abs(city.latitude), 60) / 60;
        return midnight + (long) ((rise ? 12 - dayLength / 2 : 12 + dayLength / 2) * 3600);
    }

    static String icon(String sky, City city, long time) {
        boolean night = time < sun(city, time, true) || time > sun(city, time, false);
        if ("clear".equals(sky) || "partly-cloudy".equals(sky)) {
            return sky + (night ? "-night" : "-day");
        }
        return sky;
    }

    static int yahooCode(String sky) {
        int[] codes = {32, 30, 26, 11, 20, 24, 4};
        for (int i = 0; i < SKIES.length; i++) {
            if (SKIES[i].equals(sky)) {
                return codes[i];
            }
        }
        return 16;
    }

    String yahooWeather(City city, boolean celsius) {
        long time = now();
        String sky = sky(city, time);
        int hash = dayHash(city, time);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\"><channel>");
        xml.append("<yweather:units temperature=\"").append(celsius ? "C" : "F").append("\" speed=\"")
                .append(celsius ? "km/h" : "mph").append("\"/>");
        xml.append("<yweather:wind direction=\"").append(hash % 360).append("\" speed=\"")
                .append(speed(hash * 3.6, celsius)).append("\"/>");
        xml.append("<yweather:atmosphere humidity=\"").append(Math.round(humidity(sky, hash) * 100))
                .append("\" visibility=\"10\" pressure=\"").append(pressure(city, time, sky)).append("\"/>");
        // Sunrise and sunset go out as epoch seconds, where Yahoo's feed gives clock times such as
        // 6:17 am.
        xml.append("<yweather:astronomy sunrise=\"").append(sun(city, time, true)).append("\" sunset=\"")
                .append(sun(city, time, false)).append("\"/>");
        // The condition has no text attribute, and its date is epoch milliseconds rather than
        // Yahoo's formatted date string.
        xml.append("<item><yweather:condition temp=\"").append(degrees(temperature(city, time), celsius))
                .append("\" code=\"").append(yahooCode(sky)).append("\" date=\"").append(time * 1000).append("\"/>");
        for (int d = 0; d < 5; d++) {
            long day = time + d * 24 * HOUR;
            // Forecast entries carry only code, low and high, without Yahoo's day, date and text
            // attributes.
            xml.append("<yweather:forecast code=\"").append(yahooCode(sky(city, day))).append("\" low=\"")
                    .append(degrees(low(city, day), celsius)).append("\" high=\"")
                    .append(degrees(high(city, day), celsius)).append("\"/>");
        }
        return xml.append("</item></channel></rss>").toString();
    }

    static long speed(double hash, boolean metric) {
        double kmh = 4 + hash % 30;
        return Math.round(metric ? kmh : kmh / 1.609);
    }

    static long degrees(double celsius, boolean metric) {
        return Math.round(metric ? celsius : celsius * 1.8 + 32);
    }

    static long pressure(City city, long time, String sky) {
        return Math.round(1013 - 6 * season(city, time) - ("rain".equals(sky) || "thunderstorm".equals(sky) ? 8 : 0));
    }

    /** The day's lowest temperature: at solar 03:00. */
    static double low(City city, long time) {
        return temperature(city, time - (long) ((solarHour(city, time) - 3) * 3600));
    }

    /** The day's highest temperature: at solar 15:00. */
    static double high(City city, long time) {
        return temperature(city, time + (long) ((15 - solarHour(city, time)) * 3600));
    }

    /** forecast.io: /forecast/<key>/<lat>,<lon>, metric values (units=si). */
    String forecast(String path, String query) throws IOException {
        String[] parts = path.split("/");
        String[] latLon = URLDecoder.decode(parts[parts.length - 1], "UTF-8").split(",");
        City city = nearest(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
        String exclude = param(query, "exclude");
        // Blocks are left out only when both daily and currently are named, whereas forecast.io
        // drops each listed block on its own. The units parameter and the key are ignored here, so
        // values are always SI.
        boolean hourlyOnly = exclude != null && exclude.contains("daily") && exclude.contains("currently");
        long time = now();
        // The coordinates sent back are the nearest city's, not the requested point, and there is
        // no timezone or offset field such as forecast.io returns.
        StringBuilder json = new StringBuilder("{\"latitude\":").append(city.latitude).append(",\"longitude\":")
                .append(city.longitude);
        if (!hourlyOnly) {
            json.append(",\"currently\":").append(point(city, time));
        }
        json.append(",\"hourly\":{\"data\":[");
        long hour = time - time % HOUR;
        for (int i = 0; i < 48; i++) {
            json.append(i > 0 ? "," : "").append(point(city, hour + i * HOUR));
        }
        json.append("]}");
        if (!hourlyOnly) {
            json.append(",\"daily\":{\"data\":[");
            StringBuilder alerts = new StringBuilder();
            for (int d = 0; d < 7; d++) {
                long day = time + d * 24 * HOUR;
                String sky = sky(city, day);
                int hash = dayHash(city, day);
                // The time is sunrise minus six hours, which is solar midnight only on a 12-hour
                // day. A 14-hour day has sunrise at 05:00, so its time falls at 23:00 the evening
                // before, while forecast.io uses local midnight.
                json.append(d > 0 ? "," : "").append("{\"time\":").append(sun(city, day, true) - 6 * HOUR)
                        .append(",\"icon\":\"").append(icon(sky, city, sun(city, day, true) + 6 * HOUR))
                        .append("\",\"sunriseTime\":").append(sun(city, day, true))
                        .append(",\"sunsetTime\":").append(sun(city, day, false))
                        .append(",\"temperatureMin\":").append(round1(low(city, day)))
                        .append(",\"temperatureMax\":").append(round1(high(city, day)))
                        .append(",\"humidity\":").append(humidity(sky, hash))
                        .append(",\"windBearing\":").append(hash % 360)
                        .append(",\"windSpeed\":").append(1 + hash % 9)
                        .append(",\"visibility\":10,\"pressure\":").append(pressure(city, day, sky)).append("}");
                if ("thunderstorm".equals(sky)) {
                    alerts.append(alerts.length() > 0 ? "," : "").append("{\"title\":\"Thunderstorm warning for ")
                            .append(city.name).append("\",\"description\":\"Thunderstorms are expected.\",\"expires\":")
                            .append(sun(city, day, false) + 6 * HOUR).append("}");
                }
            }
            json.append("]}");
            if (alerts.length() > 0) {
                json.append(",\"alerts\":[").append(alerts).append("]");
            }
        }
        return json.append("}").toString();
    }

    static String point(City city, long time) {
        String sky = sky(city, time);
        int hash = dayHash(city, time);
        return "{\"time\":" + time + ",\"icon\":\"" + icon(sky, city, time) + "\",\"summary\":\"" + sky
                + "\",\"temperature\":" + round1(temperature(city, time)) + ",\"humidity\":" + humidity(sky, hash)
                + ",\"windBearing\":" + hash % 360 + ",\"windSpeed\":" + (1 + hash % 9)
                + ",\"visibility\":10,\"pressure\":" + pressure(city, time, sky) + "}";
    }

    static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
