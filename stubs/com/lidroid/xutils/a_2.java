// Stand-in for xUtils (not served by any registry reached here): a_2 is the decompiled short name of
// HttpUtils; a(...) is its send(...), under the short name the decompiled callers use.
package com.lidroid.xutils;

import com.lidroid.xutils.c.c_2;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class a_2 extends HttpUtils {

	public c_2<String> a(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<String> callBack) {
		return send(method, url, params, callBack);
	}
}
