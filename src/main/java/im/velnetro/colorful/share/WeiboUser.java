package im.velnetro.colorful.share;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 第三方登录（微博、QQ）取得的用户资料，随 Intent 交给创建角色页面
 */
public class WeiboUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 登录名（微博的 name，QQ 不设） */
	public String name;
	/** 昵称 */
	public String nickname;
	/** 第三方帐号的用户 id */
	public String username;
	/** 头像 */
	public String avatarUrl;
	/** 大头像 */
	public String largeAvatarUrl;
	/** 性别：m 男，f 女，n 未知 */
	public String gender;

	/**
	 * 解析微博 users/show 接口返回的 JSON，解析失败时返回 null
	 */
	public static WeiboUser parse(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			WeiboUser user = new WeiboUser();
			user.username = json.optString("idstr", json.optString("id", ""));
			user.name = json.optString("name", "");
			user.nickname = json.optString("screen_name", user.name);
			user.avatarUrl = json.optString("profile_image_url", "");
			user.largeAvatarUrl = json.optString("avatar_large", user.avatarUrl);
			user.gender = json.optString("gender", "");
			return user;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
