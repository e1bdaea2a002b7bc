/*
 * Shares a web page link to WeChat through the Tencent SDK. init must run first: it stores the
 * context, creates the SDK api object with the configured app key and calls a with that key.
 * shareWebpage then builds a WXMediaMessage with a JPEG thumbnail shrunk by compressThumb and
 * sends it. When the api's a() check fails, it shows a toast instead.
 */
package im.velnetro.colorful.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import java.io.ByteArrayOutputStream;

public class WeixinShareHelper {
	private Context context;
	private com.tencent.mm.sdk.f.a_2 api;
	private static WeixinShareHelper instance;

	private WeixinShareHelper() {
	}

	public synchronized static WeixinShareHelper getInstance() {
		if (null == instance) {
			instance = new WeixinShareHelper();
		}

		return instance;
	}

	private String buildTransaction(final String type) {
		// For example, "img" gives "img" followed by the current milliseconds, and null gives only
		// the milliseconds.
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	public void init(Context appContext) {
		context = appContext;
		api = com.tencent.mm.sdk.f.c_2.a(context, AppUtils.getWeixinAppKey(context));
		api.a(AppUtils.getWeixinAppKey(context));
	}

	/**
	 * Compresses once at quality 100, then, while the result is over 32 KB, compresses again at
	 * 100, 90, 80 and so on down to 0. The last attempt is returned even if it is still over 32 KB
	 * after quality 0.
	 */
	private byte[] compressThumb(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// lower the JPEG quality until the thumbnail is at most 32 KB
		while (baos.toByteArray().length / 1024.0f > 32 && options >= 0) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}

		return baos.toByteArray();
	}

	private boolean isAppRegistered() {
		return api.a();
	}

	public void shareWebpage(String shareLink, String title, String desc, Bitmap thumb, int scene) {
		if (isAppRegistered()) {
			try {
				WXMediaMessage msg = new WXMediaMessage();
				// A null thumb throws inside compress; the catch below only logs it.
				msg.thumbData = compressThumb(thumb);
				WXWebpageObject object = new WXWebpageObject();
				object.webpageUrl = shareLink;
				msg.mediaObject = object;
				msg.description = desc;
				if (!TextUtils.isEmpty(title)) {
					msg.title = title;
				}
				else {
					// A null or empty title falls back to a fixed phrase followed by the app name.
					msg.title = "多彩人生，尽在" + context.getString(R.string.app_name);
				}

				com.tencent.mm.sdk.modelmsg.h req = new com.tencent.mm.sdk.modelmsg.h();
				req.a = buildTransaction("img");
				req.c = msg;
				// A scene of 0 stays 0, and any other value becomes 1.
				req.d = (scene == 0) ? 0 : 1;

				api.a(req);
			} catch (Exception e) {
				// Any exception while building or sending is only logged under the tag "mm", and
				// the user sees no message.
				LogUtil.log("mm", "eMsg = " + e.getMessage());
			}
		} else {
			AppUtils.showToastSafe(context, context.getString(R.string.is_no_weixin));
		}
	}
}
