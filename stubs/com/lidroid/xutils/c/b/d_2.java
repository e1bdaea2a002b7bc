// Stand-in for xUtils (not served by any registry reached here): d_2 is the decompiled short name
// of HttpRequest.HttpMethod; its POST is the same constant as HttpRequest.HttpMethod.POST.
package com.lidroid.xutils.c.b;

import com.lidroid.xutils.http.client.HttpRequest;

public final class d_2 {

	public static final HttpRequest.HttpMethod POST = HttpRequest.HttpMethod.POST;

	private d_2() {
	}
}
