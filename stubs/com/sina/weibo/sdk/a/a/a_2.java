/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): the Weibo sign-in
 * handler, under a shrunk build's short names: a(listener) signs in, a(requestCode, resultCode,
 * data) takes the sign-in activity's result. No Weibo client or service is reached here:
 * sign-in reports "cancelled" to its listener, never a success. Only a test may set a Weibo
 * user with setUserForTest: sign-in then hands that user's uid and a token ("weibo-" + uid, valid
 * an hour) to the listener, and users/show.json (com.sina.weibo.sdk.net.a_2) answers its profile.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.a.c_2;

public class a_2 {

    private static volatile String uidForTest;

    private static volatile String profileForTest;

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
    }

    public void a(c_2 listener) {
        String uid = uidForTest;
        if (listener == null) {
            return;
        }
        if (uid == null) {
            listener.a();
            return;
        }
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", "weibo-" + uid);
        values.putString("expires_in", "3600");
        listener.a(values);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** The users/show.json profile (JSON) of the signed-in Weibo user uid holding this token (null: none). */
    public static String profileOf(String uid, String accessToken) {
        return uid != null && uid.equals(uidForTest) && ("weibo-" + uid).equals(accessToken) ? profileForTest : null;
    }

    /** For tests only: the Weibo user (numeric uid, users/show.json profile) that signs in from now on; null restores "cancelled". */
    public static void setUserForTest(String uid, String profile) {
        uidForTest = uid;
        profileForTest = profile;
    }
}
