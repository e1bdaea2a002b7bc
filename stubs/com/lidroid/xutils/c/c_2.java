// Stand-in for xUtils (not served by any registry reached here): c_2 is the decompiled short name
// of HttpHandler, the handle of a running request: a() cancels it, a(callback) swaps the callback
// that receives what is still to come (null: nobody). com.lidroid.xutils.http.HttpHandler is the
// working implementation.
package com.lidroid.xutils.c;

import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class c_2<T> {

	/** Cancels the request; the callback gets onCancelled and nothing after it. */
	public abstract void a();

	/** Replaces the callback of the request. */
	public abstract void a(RequestCallBack<T> callBack);
}
