/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the error a Weibo
 * request or sign-in fails with, under a shrunk build's short name.
 */
package com.sina.weibo.sdk.b;

public class c_2 extends RuntimeException {

    public c_2(String message) {
        super(message);
    }
}
