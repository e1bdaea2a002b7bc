// Stand-in for xUtils (not served by any registry reached here): what a request carries:
// addHeader(name, value) adds a header, addBodyParameter(name, value) a form field,
// addBodyParameter(name, file) a file part (the body is then sent as multipart/form-data).
// HttpUtils reads them when it builds the OkHttp request.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestParams {

	final List<Map.Entry<String, String>> headers = new ArrayList<Map.Entry<String, String>>();

	final List<Map.Entry<String, String>> bodyParams = new ArrayList<Map.Entry<String, String>>();

	final List<Map.Entry<String, File>> fileParams = new ArrayList<Map.Entry<String, File>>();

	/** Adds a request header. */
	public void addHeader(String name, String value) {
		headers.add(new AbstractMap.SimpleEntry<String, String>(name, value));
	}

	/** Adds a form field to the body. */
	public void addBodyParameter(String name, String value) {
		bodyParams.add(new AbstractMap.SimpleEntry<String, String>(name, value));
	}

	/** Adds a file part to the body. */
	public void addBodyParameter(String name, File file) {
		fileParams.add(new AbstractMap.SimpleEntry<String, File>(name, file));
	}
}
