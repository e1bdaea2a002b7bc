/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the app's Weibo
 * sign-in settings, under a shrunk build's short name, holding what it is given.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {

    final String appKey;

    final String redirectUrl;

    final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
