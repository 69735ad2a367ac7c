/*
 * Static helpers that read the XML attribute at a given index of the parser's current element and
 * convert it to int, float, long or boolean. The numeric readers pass the raw text and a fallback
 * to NumberParser, and the overloads without a fallback pass 0.
 */
package com.kk.drawer.xml;

import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

import com.kk.drawer.resource.NumberParser;

public class XmlAttributeReader {
	
	protected static int getInt(XmlPullParser xml, int attrIdx) {
		return getIntWithDefault(xml, attrIdx, 0);
	}

	protected static int getIntWithDefault(XmlPullParser xml, int attrIdx, int defInt) {
		return NumberParser.parseInt(xml.getAttributeValue(attrIdx), defInt);
	}
	
	protected static float getFloat(XmlPullParser xml, int attrIdx) {
		return getFloatWithDefault(xml, attrIdx, 0);
	}
	
	protected static float getFloatWithDefault(XmlPullParser xml, int attrIdx, float defFloat) {
		return NumberParser.parseFloat(xml.getAttributeValue(attrIdx), defFloat);
	}
	
	protected static long getLong(XmlPullParser xml, int attrIdx) {
		return getLongWithDefault(xml, attrIdx, 0);
	}
	
	protected static long getLongWithDefault(XmlPullParser xml, int attrIdx, long defLong) {
		return NumberParser.parseLong(xml.getAttributeValue(attrIdx), defLong);
	}
	
	protected static boolean getBoolean(XmlPullParser xml, int attrIdx) {
		// Lowercasing with the US locale makes the check ignore case, so TRUE and True also give
		// true, and any other text gives false.
		String val = xml.getAttributeValue(attrIdx).toLowerCase(Locale.US);
		return "true".equals(val);
	}
}
