/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): the map engine
 * needs no start-up here, so initialize does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
