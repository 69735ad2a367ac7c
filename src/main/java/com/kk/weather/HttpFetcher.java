/*
 * Performs a blocking HTTP GET and returns the response body as a string, using a new
 * DefaultHttpClient for each call. fetch applies 10-second connection and socket timeouts. On I/O
 * failures, or when the response has no entity, callers get null instead of an exception.
 */
package com.kk.weather;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpFetcher implements Fetcher {
	
	public HttpFetcher() {
	}

	@Override
	public String fetch(String url) {
		return fetchWithTimeouts(url, 10000, 10000);
	}
	
	public static String fetchWithTimeouts(String url, int connectionTimeout, int dataTimeout) {
		// The URI is parsed here, before the try, so a string the HttpGet constructor rejects
		// throws to the caller instead of giving null.
		HttpGet request = new HttpGet(url);
		//Create an HTTP client
		HttpClient client = new DefaultHttpClient();
		try {
			client.getParams().setParameter("http.connection.timeout", connectionTimeout);
			client.getParams().setParameter("http.socket.timeout", dataTimeout);
			//Perform the request
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				return EntityUtils.toString(entity);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (IllegalStateException ex) {
			// A URL without a host (an address that could not be read) fails like an unreachable one.
			ex.printStackTrace();
		} finally {
			// Each call owns its client, so shutting down its connection manager here frees the
			// connection on every path, including the early return.
			client.getConnectionManager().shutdown();
		}
		return null;
	}
}
