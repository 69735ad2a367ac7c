/*
 * Holds one match of the solar-term correction table; the constructor stores its three arguments
 * as given, and every field stays public and writable.
 */
package com.kk.data.provider;

/**
 * A hit in the solar-term correction table: the record, the term's name and where the date
 * stood in the record (0: the first field, which is not a term day).
 */
public class TermInfo {
	public String record;
	public String name;
	public int position;

	public TermInfo(String record, String name, int position) {
		this.record = record;
		this.name = name;
		this.position = position;
	}
}
