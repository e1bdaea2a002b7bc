/*
 * Stand-in for the Sina Weibo SDK (not served by any registry reached here): a Weibo sign-in
 * token, under a shrunk build's short names, holding what it is given: a(String)/b() the user
 * id, b(String)/c() the access token, a(long)/d() the expiry time in milliseconds; a() says
 * whether it is valid (a token that has not expired); a(Bundle) reads one from a sign-in's
 * values ("uid", "access_token", "expires_in" in seconds).
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {

    private String uid = "";

    private String token = "";

    private long expiresTime;

    public static b_2 a(Bundle values) {
        if (values == null) {
            return null;
        }
        b_2 accessToken = new b_2();
        accessToken.a(values.getString("uid", ""));
        accessToken.b(values.getString("access_token", ""));
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            try {
                accessToken.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
            } catch (NumberFormatException e) {
                accessToken.a(0L);
            }
        }
        return accessToken;
    }

    public void a(String uid) {
        this.uid = uid;
    }

    public void b(String token) {
        this.token = token;
    }

    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }

    public long d() {
        return expiresTime;
    }

    public boolean a() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }
}
