// Stand-in for xUtils (not served by any registry reached here): the error a request ends with
// (network failure or an HTTP status of 300 and above), handed to RequestCallBack.onFailure.
// It is also a com.lidroid.xutils.b.b_2, the short name the decompiled callbacks receive.
package com.lidroid.xutils.exception;

import com.lidroid.xutils.b.b_2;

public class HttpException extends b_2 {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
