// Stand-in for xUtils (not served by any registry reached here): the error a request ends with
// (network failure or an HTTP status of 300 and above), handed to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
