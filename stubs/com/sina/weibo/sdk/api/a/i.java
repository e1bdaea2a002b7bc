/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): a share request,
 * under a shrunk build's short names, holding what it is given: a the transaction id, b the
 * message.
 */
package com.sina.weibo.sdk.api.a;

import com.sina.weibo.sdk.api.h;

public class i {

    public String a;

    public h b;
}
