/*
 * Stand-in for the WeChat SDK (not served by any registry reached here): the WeChat API under a
 * shrunk build's short names: a(appId) registers the app, a() says whether WeChat can be used,
 * a(request) sends a share. No WeChat client is installed here: a() answers false (the callers
 * then show "WeChat not installed"), and nothing is sent.
 */
package com.tencent.mm.sdk.f;

import com.tencent.mm.sdk.modelmsg.h;

public class a_2 {

    a_2() {
    }

    public boolean a(String appId) {
        return false;
    }

    public boolean a() {
        return false;
    }

    public boolean a(h request) {
        return false;
    }
}
