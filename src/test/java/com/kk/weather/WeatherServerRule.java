/*
 * Starts the weather server by reflection, passing it the JVM's trust store path, and wraps any
 * failure in IllegalStateException.
 */
package com.kk.weather;

import java.io.File;

/** Starts the stand-in weather server (stubs/weatherserver) once for the test JVM. */
public class WeatherServerRule {

    public static void start() {
        try {
            // The class is found by name at run time, so this code has no compile-time link to it.
            Class.forName("weatherserver.WeatherServer").getMethod("start", String.class)
                    .invoke(null, new File(System.getProperty("javax.net.ssl.trustStore")).getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
