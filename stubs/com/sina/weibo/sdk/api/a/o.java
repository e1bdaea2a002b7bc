/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): makes the Weibo
 * share API (g), under a shrunk build's short name.
 */
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public class o {

    public static g a(Context context, String appKey) {
        return new g();
    }
}
