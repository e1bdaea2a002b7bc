/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): receives the
 * outcome of a Weibo API request, under a shrunk build's short names: a(String) the response,
 * a(c_2) the error.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.b.c_2;

public interface h {

    void a(String response);

    void a(c_2 error);
}
