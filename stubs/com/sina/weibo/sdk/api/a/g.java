/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the Weibo share
 * API, under a shrunk build's short names: a() says whether the Weibo client is installed,
 * b() registers the app, a(activity, request) sends a share, handleWeiboResponse hands a
 * share's answer to the caller. No Weibo client is installed here: a() answers false (the
 * callers then show "no Weibo found"), nothing is sent and no answer is handed on.
 */
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class g {

    g() {
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public boolean a(Activity activity, i request) {
        return false;
    }

    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        return false;
    }
}
