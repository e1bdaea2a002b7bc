/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the QQ sign-in
 * token under a shrunk build's short name; d() is the signed-in user's open id (null before a
 * sign-in, which happens here only for a user a test set on com.tencent.tauth.c_2).
 */
package com.tencent.connect.b;

public class w {

    private final String openId;

    public w(String openId) {
        this.openId = openId;
    }

    public String d() {
        return openId;
    }
}
