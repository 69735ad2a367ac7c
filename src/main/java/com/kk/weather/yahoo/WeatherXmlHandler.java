/*
 * Copies a weather reply into the WeatherInfo it was given, reading only element attributes, so no
 * characters handler is needed. Units, wind, atmosphere, astronomy and current-condition elements
 * set fields on the info, and each forecast element appends one DayWeather.
 */
package com.kk.weather.yahoo;

import com.kk.weather.NumberParser;
import com.kk.weather.bean.DayWeather;
import com.kk.weather.bean.WeatherInfo;

import org.xml.sax.Attributes;

public class WeatherXmlHandler extends NumberParser {
	
	WeatherInfo info;
	int count = 0;
	
	public WeatherXmlHandler(WeatherInfo info) {
		this.info = info;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("yweather:units")) {
        	info.getWind().setUnit(attributes.getValue("speed"));
        }
        else if(qName.equals("yweather:wind")) {
        	info.getWind().updateDirection(parseFloatOrDefault(attributes.getValue("direction"), 0f));
        	info.getWind().setSpeed(parseFloatOrDefault(attributes.getValue("speed"), 0f));
        }
        else if(qName.equals("yweather:atmosphere")) {
        	info.setHumidity(parseFloatOrDefault(attributes.getValue("humidity"), 0f));
        	info.setVisibility(parseFloatOrDefault(attributes.getValue("visibility"), 0));
        	info.setPressure(parseFloatOrDefault(attributes.getValue("pressure"), 0f));
        }
        else if(qName.equals("yweather:astronomy")) {
        	info.setSunrise(parseLongOrDefault(attributes.getValue("sunrise"), 0));
        	info.setSunset(parseLongOrDefault(attributes.getValue("sunset"), 0));
        }
        else if(qName.equals("yweather:condition")) {
        	info.setTemperature(parseFloatOrDefault(attributes.getValue("temp"), 0f));
        	info.setDate(parseLongOrDefault(attributes.getValue("date"), 0));
        }
        else if(qName.equals("yweather:forecast")) {
        	DayWeather day = new DayWeather();
        	// Each day takes the date parsed from the condition element, so that date is present
        	// only if condition came earlier in the document; otherwise the day gets whatever date
        	// the info already held.
        	day.setDate(info.getDate());
        	day.setWeatherFromCode(parseIntOrDefault(attributes.getValue("code"), -1));
        	day.setMinTemperature(parseFloatOrDefault(attributes.getValue("low"), 0));
        	day.setMaxTemperature(parseFloatOrDefault(attributes.getValue("high"), 0));
        	info.addDay(day);
        	// The count is 1 right after the first forecast is added, so the first forecast day
        	// supplies the headline weather and the min and max temperatures.
        	if (info.getDayCount() == 1) {
        		info.setWeather(day.getWeather());
        		info.setMinTemperature(day.getMinTemperature());
        		info.setMaxTemperature(day.getMaxTemperature());
        	}
        }
	}
}
