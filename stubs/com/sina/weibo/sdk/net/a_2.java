/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): runs Weibo API
 * requests, under a shrunk build's short name; a(url, params, method, listener) sends one. No
 * Weibo service is reached here: users/show.json answers the profile of the user a test signed
 * in (com.sina.weibo.sdk.a.a.a_2.setUserForTest) for its uid and token; every other request
 * reports an error to its listener.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.b.c_2;

public class a_2 {

    public a_2(Context context) {
    }

    public void a(String url, i params, String httpMethod, h listener) {
        String profile = url.endsWith("/users/show.json")
                ? com.sina.weibo.sdk.a.a.a_2.profileOf(params.params.get("uid"), params.params.get("access_token")) : null;
        if (profile != null) {
            listener.a(profile);
        } else {
            listener.a(new c_2("Weibo service not available"));
        }
    }
}
