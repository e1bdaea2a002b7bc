// Stand-in for xUtils (not served by any registry reached here): the callback of a request sent by
// HttpUtils. HttpUtils calls these on Android's main thread: onStart before the request goes out,
// onLoading with the bytes sent (upload) or received (download), then onSuccess or onFailure, or
// onCancelled if the request's handler is cancelled first.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	public void onCancelled() {
	}

	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
