/*
 * Stand-in for the WeChat SDK (not served by any registry reached here): makes the WeChat API
 * (a_2) under a shrunk build's short name.
 */
package com.tencent.mm.sdk.f;

import android.content.Context;

public class c_2 {

    public static a_2 a(Context context, String appId) {
        return new a_2();
    }
}
