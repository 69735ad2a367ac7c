/*
 * An empty class that holds no state and defines no behavior.
 */
package com.sydelix.weather.adapter;

class SideMenuMarker {
}
