// Stand-in for xUtils (not served by any registry reached here): sends HTTP requests through
// OkHttp 2.7.5 and reports to a RequestCallBack on Android's main thread (see HttpHandler).
// send() posts RequestParams and hands back the body text; download() saves the response to a
// file, resuming a partial file with a Range request when autoResume is set and taking the name
// from Content-Disposition when autoRename is set.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.OkHttpTransport;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;

public class HttpUtils {

	private static final OkHttpClient CLIENT = new OkHttpClient();

	public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<String> callBack) {
		return OkHttpTransport.send(CLIENT, method, url, params, callBack);
	}

	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		return OkHttpTransport.download(CLIENT, url, target, autoResume, autoRename, callBack);
	}
}
