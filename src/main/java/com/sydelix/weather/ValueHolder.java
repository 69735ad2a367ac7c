/*
 * Plain holder pairing an index with a label, and also keeping a reference to the weather
 * activity.
 */
package com.sydelix.weather;

public class ValueHolder {
    public int index;
    public String label;
    final WeatherUIMain activity;
    public ValueHolder(WeatherUIMain activity , int index, String label) {
        this.activity = activity;
        this.index = index;
        this.label = label;
    }
}
