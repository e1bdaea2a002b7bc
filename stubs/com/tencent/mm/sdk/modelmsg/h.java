/*
 * Stand-in for the WeChat SDK (not served by any registry reached here): a share request under a
 * shrunk build's short names, holding what it is given: a the transaction id, c the message,
 * d the scene (0 a chat, 1 the timeline).
 */
package com.tencent.mm.sdk.modelmsg;

public class h {

    public String a;

    public WXMediaMessage c;

    public int d;
}
