// Stand-in for xUtils (not served by any registry reached here): b_2 is the decompiled short name
// of xUtils' HttpException, the error handed to a request callback's failure method. The real name
// com.lidroid.xutils.exception.HttpException extends it, so one error object serves both names.
package com.lidroid.xutils.b;

public class b_2 extends Exception {

	public b_2(String message, Throwable cause) {
		super(message, cause);
	}
}
