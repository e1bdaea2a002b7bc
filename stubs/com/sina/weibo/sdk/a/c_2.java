/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): receives the
 * outcome of a Weibo sign-in, under a shrunk build's short names: a(Bundle) signed in with these
 * values, a() cancelled, a(c_2) failed.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {

    void a(Bundle values);

    void a();

    void a(com.sina.weibo.sdk.b.c_2 error);
}
