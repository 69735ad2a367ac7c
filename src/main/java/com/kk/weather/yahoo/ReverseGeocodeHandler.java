/*
 * Fills the city, country and id of a caller-supplied Place from the text of city, country and
 * woeid elements, and leaves its other fields as they were.
 */
package com.kk.weather.yahoo;

import com.kk.weather.bean.Place;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ReverseGeocodeHandler extends DefaultHandler {

	Place place;
	String elementName;
	
	public ReverseGeocodeHandler(Place place) {
		this.place = place;
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		this.elementName = qName;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// Resetting the name keeps text that follows a closing tag, such as whitespace before the
		// next element, out of the last field.
		this.elementName = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		String value = new String(ch, start, length);
		if ("city".equals(elementName)) {
			place.city = value;
		} else if ("country".equals(elementName)) {
			place.country = value;
		} else if ("woeid".equals(elementName)) {
			place.id = value;
		}
	}

}
