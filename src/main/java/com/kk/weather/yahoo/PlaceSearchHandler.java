/*
 * Parses a place-search XML reply into Place objects and appends them to a list, which is either
 * the handler's own list or one the caller passes in. startElement opens a new Place at each place
 * element and records which child element is open. characters copies that element's text into the
 * current Place. endElement adds the finished Place once per id. Both the seen-id list and the
 * place list are emptied when a document starts.
 */
package com.kk.weather.yahoo;

import android.text.TextUtils;

import com.kk.weather.NumberParser;
import com.kk.weather.bean.Place;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PlaceSearchHandler extends NumberParser {

	/**
	 * startDocument empties this list, so a list passed to the constructor loses its earlier
	 * contents when parsing begins.
	 */
	List places;
	List seenIds = new ArrayList(); //已经解析到的地点ID
	Place currentPlace;
	String currentElement;
	boolean inCentroid = false;
	
	public PlaceSearchHandler() {
		places = new ArrayList();
	}
	
	public PlaceSearchHandler(final List places) {
		this.places = places;
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		seenIds.clear();
		places.clear();
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("place".equals(qName)) {
			currentPlace = new Place();
		}
		else if ("centroid".equals(qName)) {
			inCentroid = true;
		}
		else {
			currentElement = qName;
			if ("country".equals(qName)) {
				// A non-empty third attribute on country or on any admin level becomes postal.
				// Each match overwrites the last, so the last such element in a place wins: a
				// country with one, followed by an admin1 with one, leaves admin1's value.
				String postal = "";
				if (!TextUtils.isEmpty(attributes.getValue(2))) {
					postal = attributes.getValue(2);
					currentPlace.postal = postal;
				}
			}
			else if ("admin1".equals(qName)) {
				String postal = "";
				if (!TextUtils.isEmpty(attributes.getValue(2))) {
					postal = attributes.getValue(2);
					currentPlace.postal = postal;
				}
			}
			else if ("admin2".equals(qName)) {
				String postal = "";
				if (!TextUtils.isEmpty(attributes.getValue(2))) {
					postal = attributes.getValue(2);
					currentPlace.postal = postal;
				}
			}
			else if ("admin3".equals(qName)) {
				String postal = "";
				if (!TextUtils.isEmpty(attributes.getValue(2))) {
					postal = attributes.getValue(2);
					currentPlace.postal = postal;
				}
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		String value = new String(ch, start, length);
		if (currentPlace != null) {
			if ("name".equals(currentElement)) {
				currentPlace.city = value;
			}
			else if ("country".equals(currentElement)) {
				currentPlace.country = value;
			}
			else if ("woeid".equals(currentElement)) {
				currentPlace.id = value;
			}
			else if ("admin1".equals(currentElement)) {
				currentPlace.province = value;
			}
			else if ("centroid".equals(currentElement)) {
			}
			// Latitude and longitude text is read only while inside a centroid element.
			if (inCentroid) {
				if ("latitude".equals(currentElement)) {
					currentPlace.latitude = parseDoubleOrDefault(value, 0.0d);
				}
				else if ("longitude".equals(currentElement)) {
					currentPlace.longitude = parseDoubleOrDefault(value, 0.0d);
				}
			}
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("place".equals(qName)) {
			// A duplicate id keeps the first place seen. A null id is matched like any other
			// value, so only the first place without an id is kept.
			if (!seenIds.contains(currentPlace.id)) {
				seenIds.add(currentPlace.id);
				places.add(currentPlace);
			}
		}
		else if ("centroid".equals(qName)) {
			inCentroid = false;
		}
		else {
			// Clearing the marker here keeps whitespace between elements out of the last field
			// written.
			currentElement = null;
		}
	}

}
