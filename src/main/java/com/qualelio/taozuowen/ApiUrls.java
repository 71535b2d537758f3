/*
 * Builds API URLs from a base URL, which a system property can override, plus a method query
 * parameter.
 */
package com.qualelio.taozuowen;

public final class ApiUrls {

	public static String buildApiUrl(String module) {
		return System.getProperty("taozuowen.api.url", "http://api.essays.example") + "/?method=" + module;
	}
}
