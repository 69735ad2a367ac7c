/*
 * Lets the host redraw its background for a city key and a weather mode.
 */
package com.sydelix.weather;

/**
 * 天气背景更新接口
 */
public interface WeatherUpdateListener {
    public void updateBackground(String key, int weatherMode);
}
