/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the SDK's helpers,
 * under a shrunk build's short name; a() makes a new unique id for a shared object.
 */
package com.sina.weibo.sdk.c;

import java.util.UUID;

public class m {

    public static String a() {
        return UUID.randomUUID().toString();
    }
}
