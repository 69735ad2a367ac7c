/*
 * Performs a synchronous GET with a ten-second timeout and returns the response body as text, or
 * null when any exception occurs; the finally block closes the response stream whenever one was
 * obtained.
 */
package com.sydelix.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;

public class HttpTextFetcher {
	public static String fetchText(String url) {
		ResponseStream rs = null;
		String result = null;
		HttpUtils utils = new HttpUtils();
		utils.configTimeout(10 * 1000);
		try {
			rs = utils.sendSync(HttpMethod.GET, url);
			result = rs.readString();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;

	}
}
