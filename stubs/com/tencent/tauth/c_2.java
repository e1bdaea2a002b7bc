/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the QQ entry point
 * under a shrunk build's short names: c_2.a(appId, context) makes it, a(activity, scope,
 * listener) signs in, a/b(activity, params, listener) share to QQ / Qzone, b() gives the token.
 * No QQ client is installed here: sign-in and shares report "cancelled" to their listener
 * (when one is given), never a success.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.b.w;

public class c_2 {

    private final w token = new w();

    public static c_2 a(String appId, Context context) {
        return new c_2();
    }

    public void a(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void a(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void b(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public w b() {
        return token;
    }
}
