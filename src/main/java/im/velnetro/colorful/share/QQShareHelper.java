/*
 * Static helpers that pack a link share into a Bundle and hand it to an object obtained from
 * com.tencent.tauth.c_2.a with the qq_key string resource. Both methods fill title, targetUrl,
 * summary and req_type 1 the same way, and both substitute a default image when imageUrl is null
 * or empty. They differ in how the image is stored and in which method of that object receives the
 * bundle. Both report back through the given IUiListener.
 */
package im.velnetro.colorful.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import java.util.ArrayList;

public class QQShareHelper {

	public static void shareToQQ(Activity activity, String branchUrl,
			String title, String imageUrl, String content,
			com.tencent.tauth.IUiListener qqShareListener) {
		final Bundle params = new Bundle();
		// qqShare
		params.putString("title",
				title);
		params.putString("targetUrl",
				branchUrl);
		params.putString("summary",
				content);
		if (TextUtils.isEmpty(imageUrl)) {
			imageUrl = "http://imgcache.example/images/common/default_share_img.png";
		}
		params.putString("imageUrl",
				imageUrl);
		params.putInt("req_type",
				1);
		com.tencent.tauth.c_2 mTencent = com.tencent.tauth.c_2
				.a(activity.getResources().getString(R.string.qq_key),
						ColorfulApplication.getAppContext());
		mTencent.a(activity, params, qqShareListener);
	}

	public static void shareToQzone(Activity activity, String branchUrl,
			String title, String imageUrl, String content,
			com.tencent.tauth.IUiListener qqShareListener) {
		final Bundle params = new Bundle();
		// qzoneShare
		params.putString("title",
				title);
		params.putString("targetUrl",
				branchUrl);
		params.putString("summary",
				content);
		if (TextUtils.isEmpty(imageUrl)) {
			imageUrl = "http://imgcache.example/images/common/default_share_img.png";
		}
		// The Qzone variant stores the image under imageUrl as a one-element string list instead
		// of a single string.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(imageUrl);
		params
				.putStringArrayList(
						"imageUrl",
						imageUrls);
		params.putInt("req_type",
				1);
		com.tencent.tauth.c_2 mTencent = com.tencent.tauth.c_2
				.a(activity.getResources().getString(R.string.qq_key),
						ColorfulApplication.getAppContext());
		mTencent.b(activity, params, qqShareListener);
	}

}
