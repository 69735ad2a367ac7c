/*
 * Parses numbers from strings and returns the given default when the text is not a valid number.
 */
package com.kk.drawer.resource;

public class NumberParser {
	public static double parseDouble(String s, double d){
		double result=d;
		try{
			result=Double.parseDouble(s);
		}catch(NumberFormatException e){
		}
		return result;
	}
	public static long parseLong(String s, long d){
		// A "0x" prefix selects base 16, so "0x1F" gives 31; otherwise base 10 is used, so "1.5"
		// gives the default.
		if(s.startsWith("0x")){
			return parseLongRadix(s.replace("0x", ""), d, 16);
		}else{
			return parseLongRadix(s, d, 10);
		}
	}
	public static long parseLongRadix(String s, long d, int radix){
		long result=d;
		try{
			result=Long.parseLong(s, radix);
		}catch(NumberFormatException e){
		}
		return result;
	}
	public static float parseFloat(String s, float d){
		return (float) parseDouble(s, d);
	}
	/**
	 * Parsed as a double and truncated, so "2.9" gives 2.
	 */
	public static int parseInt(String s, int d){
		// The cast clamps out-of-range values, so "1e10" gives Integer.MAX_VALUE.
		return (int) parseDouble(s, d);
	}

	public static float parseFloatDefault(String s){
		return parseFloat(s, 0);
	}
}
