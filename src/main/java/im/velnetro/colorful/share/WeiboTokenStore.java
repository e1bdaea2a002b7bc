/*
 * Stores a Weibo token in the "com_weibo_sdk_android" SharedPreferences file under the keys uid,
 * access_token and expires_in. saveToken writes the token's b(), c() and d() values, readToken
 * builds a new token from the same keys, and clearToken wipes the whole file.
 */
package im.velnetro.colorful.share;

import android.content.Context;
import android.content.SharedPreferences;

public class WeiboTokenStore {

    /**
     * Returns null only for a null context; when nothing is saved it still returns a token built
     * from the default values, so callers must check the token itself.
     */
    public static com.sina.weibo.sdk.a.b_2 readToken(Context context) {
    	if (null == context) {
    		return null;
    	}

		com.sina.weibo.sdk.a.b_2 token = new com.sina.weibo.sdk.a.b_2();
		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		token.a(pref.getString("uid", ""));
		token.b(pref.getString("access_token", ""));
		token.a(pref.getLong("expires_in", 0));
		return token;
	}

	/**
	 * 保存 Token 对象到 SharedPreferences。
	 * @param context 应用程序上下文环境
	 * @param token   Token 对象
	 */
	public static void saveToken(Context context, com.sina.weibo.sdk.a.b_2 token) {
    	// A null context or a null token writes nothing.
    	if (null == context || null == token) {
    		return;
    	}

		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("uid", token.b());
		editor.putString("access_token", token.c());
		editor.putLong("expires_in", token.d());
		// commit writes synchronously, so a readToken call made afterwards sees the new values.
		editor.commit();
	}

    /**
     * 清空 SharedPreferences 中 Token信息。
     * @param context 应用程序上下文环境
     */
    public static void clearToken(Context context) {
    	if (null == context) {
    		return;
    	}

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        // clear removes every key in this preferences file, not only the three token keys.
        editor.clear();
        editor.commit();
    }
}
