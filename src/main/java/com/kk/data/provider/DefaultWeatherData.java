/*
 * Fallback values for every WeatherData getter: zero for numbers, "unknown" for both cities and
 * the AQI text, empty strings for names, wind and country, and Celsius as the unit.
 * WeatherTemplate uses it when no data has been set, and its forecast count of zero adds no
 * numbered forecast tags.
 */
package com.kk.data.provider;

public class DefaultWeatherData implements WeatherData {
	@Override
	public String getCity() {
		return "unknown";
	}

	@Override
	public String getLocalCity() {
		return "unknown";
	}

	@Override
	public int getTemp() {
		return 0;
	}

	@Override
	public int getTempLow(int index) {
		return 0;
	}

	@Override
	public int getTempHigh(int index) {
		return 0;
	}

	@Override
	public int getWeatherId(int index) {
		return 0;
	}

	@Override
	public String getWeatherName(int index) {
		return "";
	}

	@Override
	public String getWind() {
		return "";
	}

	@Override
	public int getHumidity() {
		return 0;
	}

	@Override
	public double getPressure() {
		return 0.;
	}

	@Override
	public int getAqi() {
		return 0;
	}

	@Override
	public int getAqiLevel() {
		return 0;
	}

	@Override
	public int getForecastCount() {
		return 0;
	}

	@Override
	public String getCountry() {
		return "";
	}

	@Override
	public boolean isCelsius() {
		return true;
	}

	@Override
	public String getAqiText() {
		return "unknown";
	}


}
