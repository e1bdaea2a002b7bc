// Stand-in for xUtils (not served by any registry reached here): h is the decompiled short name of
// ResponseInfo as the decompiled callbacks (com.lidroid.xutils.c.a.d_2) receive it: a = the result
// (body text or downloaded File), d = the HTTP status code.
package com.lidroid.xutils.c;

public class h<T> {

	public final T a;

	public final int d;

	public h(T a, int d) {
		this.a = a;
		this.d = d;
	}
}
