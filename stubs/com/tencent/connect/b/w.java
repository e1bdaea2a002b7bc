/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the QQ sign-in
 * token under a shrunk build's short name; d() is the signed-in user's open id. No sign-in
 * happens here, so there is no open id.
 */
package com.tencent.connect.b;

public class w {

    public String d() {
        return null;
    }
}
