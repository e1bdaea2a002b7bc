/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): a Weibo message,
 * under a shrunk build's short name, holding what it is given; c is its media object.
 */
package com.sina.weibo.sdk.api;

public class h {

    public BaseMediaObject c;
}
