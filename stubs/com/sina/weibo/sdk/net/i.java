/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the parameters of
 * a Weibo API request, under a shrunk build's short name; a(key, value) adds one. Holds what it
 * is given.
 */
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class i {

    final String appKey;

    final Map<String, String> params = new LinkedHashMap<String, String>();

    public i(String appKey) {
        this.appKey = appKey;
    }

    public void a(String key, String value) {
        params.put(key, value);
    }
}
