/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the QQ entry point
 * under a shrunk build's short names: c_2.a(appId, context) makes it, a(activity, scope,
 * listener) signs in, a/b(activity, params, listener) share to QQ / Qzone, b() gives the token.
 * No QQ client is installed here: sign-in and shares report "cancelled" to their listener
 * (when one is given), never a success. Only a test may set a QQ user with setUserForTest:
 * sign-in then completes with that user's open id, and the user-info request answers its profile.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.b.w;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    private static volatile String openIdForTest;

    private static volatile JSONObject profileForTest;

    private w token = new w(null);

    public static c_2 a(String appId, Context context) {
        return new c_2();
    }

    public void a(Activity activity, String scope, IUiListener listener) {
        String openId = openIdForTest;
        if (openId == null || listener == null) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        token = new w(openId);
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId).put("access_token", "qq-" + openId));
        } catch (JSONException e) {
            listener.onError(new UiError());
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

    /** The profile of the signed-in QQ user with this open id (null: none). */
    public static JSONObject profileOf(String openId) {
        return openId != null && openId.equals(openIdForTest) ? profileForTest : null;
    }

    /** For tests only: the QQ user that signs in from now on (its profile: nickname, gender, figureurl_qq_2); null restores "cancelled". */
    public static void setUserForTest(String openId, JSONObject profile) {
        openIdForTest = openId;
        profileForTest = profile;
    }
}
