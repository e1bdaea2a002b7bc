// Stand-in for xUtils (not served by any registry reached here): holds the HTTP method enum the
// callers pass to HttpUtils.send (only POST is used by the app).
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
