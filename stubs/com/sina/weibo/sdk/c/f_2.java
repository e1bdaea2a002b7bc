/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the SDK's log,
 * under a shrunk build's short name; c(tag, message) writes an error line to the framework log.
 */
package com.sina.weibo.sdk.c;

import android.util.Log;

public class f_2 {

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
