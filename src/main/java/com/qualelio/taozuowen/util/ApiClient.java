/*
 * Makes one HTTP exchange per call on a fresh connection, which the finally block always
 * disconnects, and reads the whole body as UTF-8 into a string through AppUtils.copy. Every
 * failure, whether a non-200 status or any exception, is logged through AppUtils.debug and becomes
 * null, so callers can't tell the failures apart.
 */
package com.qualelio.taozuowen.util;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * Blocking HTTP calls to the API; run them off the main thread.
 */
public final class ApiClient {

	/**
	 * POSTs params form-encoded, each value as the caller gives it (callers encode what needs it),
	 * or GETs the url when params is null. Returns the response text, or null on any failure.
	 */
	public static String request(String url, Map params) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			if (params != null) {
				StringBuilder body = new StringBuilder();
				for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					// Pairs are joined with '&' in the map's iteration order. An empty map gives
					// an empty POST body, and a null key or value appends the text null.
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(entry.getKey()).append('=').append(entry.getValue());
				}
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			}
			// For a GET this sends the request; for a POST the body is already written by now.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				AppUtils.debug("ApiClient " + url + " answered " + connection.getResponseCode());
				return null;
			}
			StringWriter writer = new StringWriter();
			AppUtils.copy(new InputStreamReader(connection.getInputStream(), "UTF-8"), writer);
			return writer.toString();
		} catch (Exception e) {
			AppUtils.debug("ApiClient " + url + " failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
