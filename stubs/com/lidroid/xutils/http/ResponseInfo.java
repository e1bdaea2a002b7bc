// Stand-in for xUtils (not served by any registry reached here): the outcome of a request handed
// to RequestCallBack.onSuccess: the HTTP status code and the result (the body text for send(),
// the written File for download()).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final T result;

	public final int statusCode;

	public ResponseInfo(T result, int statusCode) {
		this.result = result;
		this.statusCode = statusCode;
	}
}
