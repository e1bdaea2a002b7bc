/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the QQ user-info
 * request under a shrunk build's short name; a(listener) fetches the signed-in user's profile.
 * No QQ service is reached here: the request answers the profile of a user a test signed in
 * (com.tencent.tauth.c_2.setUserForTest), else it reports "cancelled" to its listener.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.b.w;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    private final w token;

    public a_2(Context context, w token) {
        this.token = token;
    }

    public void a(IUiListener listener) {
        JSONObject profile = c_2.profileOf(token.d());
        if (listener == null) {
            return;
        }
        if (profile == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(profile.toString()).put("ret", 0));
        } catch (JSONException e) {
            listener.onCancel();
        }
    }
}
