/*
 * Declares an empty final class that has no members at all.
 */
package com.kk.weather;

public final class WeatherNamespace {
}
