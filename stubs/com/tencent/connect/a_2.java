/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the QQ user-info
 * request under a shrunk build's short name; a(listener) fetches the signed-in user's profile.
 * No QQ service is reached here: the request reports "cancelled" to its listener.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.b.w;
import com.tencent.tauth.IUiListener;

public class a_2 {

    public a_2(Context context, w token) {
    }

    public void a(IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
