/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the Weibo sign-in
 * handler, under a shrunk build's short names: a(listener) signs in, a(requestCode, resultCode,
 * data) takes the sign-in activity's result. No Weibo client or service is reached here:
 * sign-in reports "cancelled" to its listener, never a success.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.c_2;

public class a_2 {

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
    }

    public void a(c_2 listener) {
        if (listener != null) {
            listener.a();
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
