/*
 * Weather snapshot read by WeatherTemplate.renderWeather; indexed getters take a forecast day,
 * with index 0 used for today's tags.
 */
package com.kk.data.provider;

public interface WeatherData {
	int getTemp();

	int getTempLow(int index);

	int getTempHigh(int index);

	int getWeatherId(int index);

	String getWeatherName(int index);

	String getWind();

	int getHumidity();

	double getPressure();

	int getAqi();

	int getAqiLevel();

	String getCity();

	String getLocalCity();

	String getCountry();

	int getForecastCount();

	boolean isCelsius();

	String getAqiText();
}
