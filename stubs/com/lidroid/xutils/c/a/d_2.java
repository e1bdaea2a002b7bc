// Stand-in for xUtils (not served by any registry reached here): d_2 is the decompiled short name
// of RequestCallBack, with the short method names the decompiled callbacks override:
// a(h) = onSuccess, a(b_2, String) = onFailure, a(long, long, boolean) = onLoading,
// c() = onCancelled (b() = onStart comes from RequestCallBack). It is a RequestCallBack, so
// HttpUtils drives it like any other callback, and each RequestCallBack method hands on to its
// short twin.
package com.lidroid.xutils.c.a;

import com.lidroid.xutils.b.b_2;
import com.lidroid.xutils.c.h;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class d_2<T> extends RequestCallBack<T> {

	public abstract void a(h<T> responseInfo);

	public abstract void a(b_2 error, String msg);

	public void a(long total, long current, boolean isUploading) {
	}

	public void c() {
	}

	/** Reports a failure found before any request was sent (same as the failure callback). */
	public void showResult(b_2 error, String msg) {
		a(error, msg);
	}

	@Override
	public void onCancelled() {
		c();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		a(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		a(new h<T>(responseInfo.result, responseInfo.statusCode));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		a(error, msg);
	}
}
