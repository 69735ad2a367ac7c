/*
 * Contract for turning a URL into its response body as text.
 */
package com.kk.weather;

public interface Fetcher {
	String fetch(String url);
}
