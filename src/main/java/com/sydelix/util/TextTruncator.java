/*
 * Shortens text to a byte budget in which wide characters cost two, optionally appending an
 * ellipsis.
 */
package com.sydelix.util;

public class TextTruncator {
	public static String ellipsize(String strSrc, int byteLength, boolean end) {
		if (strSrc != null && byteLength(strSrc) > byteLength) {
			char[] ch = strSrc.toCharArray();
			int counter = 0;
			for (char c : ch) {
				if (byteLength <= 0) {
					break;
				} else {
					counter++;
				}
				// Example: "abcdef" with a budget of 4 keeps four characters and gives "abcd...";
				// a wide character is still taken when one unit remains, which overshoots the
				// budget by one.
				byteLength = c > 127 ? byteLength - 2 : byteLength - 1;
			}
			if (end) {
				// Only a string that lost chars gets the ellipsis.
				if (strSrc.length() > counter) {
					strSrc = strSrc.substring(0, counter) + "...";
				}
			} else {
				strSrc = strSrc.substring(0, counter);
			}
			return strSrc;
		}
		return strSrc;
	}

	// Characters outside 0x00-0xff count as two.
	public static int byteLength(String src) {
		String tmp = src.replaceAll("[^\\x00-\\xff]", "**");
		return tmp.length();
	}
}
