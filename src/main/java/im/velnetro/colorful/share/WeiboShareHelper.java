package im.velnetro.colorful.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WebpageObject;

import im.velnetro.colorful.util.AppUtils;

/**
 * Single shared instance. register(Activity) must run before share(), because shareApi stays null
 * until then and share() calls it directly.
 */
public class WeiboShareHelper {
	private static WeiboShareHelper instance = null;
	private com.sina.weibo.sdk.api.a.g shareApi;
	private Activity activity;

    private WeiboShareHelper() {
    }

    /**
     * Return single instance for the class {@link WeiboShareHelper}
     * @return instance for the class
     */
    public synchronized static WeiboShareHelper getInstance() {
        if (null == instance) {
            instance = new WeiboShareHelper();
        }

        return instance;
    }

    /**
     * Generate {@link WebpageObject}
     * @param title The webpage title
     * @param description The webpage description
     * @param bitmap The image show in message
     * @param url the share link
     * @return A webpage object
     */
    private BaseMediaObject buildWebpageObject(String title, String description, Bitmap bitmap, String url) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.c = com.sina.weibo.sdk.c.m.a();
        mediaObject.d = title;
        mediaObject.e = description;
        mediaObject.a(bitmap);
        mediaObject.a = url;
        mediaObject.g = title;

        return mediaObject;
    }

    /**
     * 用于向个人、群组的发送分享的webpage消息<br/>
     * @param title 消息标题
     * @param description 消息描述
     * @param bitmap 消息缩略图对象
     */
	private void sendWebpage(String title, String description, Bitmap bitmap, String webpageUrl) {
		com.sina.weibo.sdk.api.h weiboMessage = buildMessage(title, description, bitmap, webpageUrl);

		// 用transaction唯一标识一个请求
		com.sina.weibo.sdk.api.a.i request = new com.sina.weibo.sdk.api.a.i();
		// The current time in milliseconds is the transaction id, so two shares in the same
		// millisecond get the same id.
		request.a = String.valueOf(System.currentTimeMillis());
		request.b = weiboMessage;

		// 发送微博消息
		shareApi.a(activity, request);
	}

    /**
     * @param title The webpage title
     * @param description The webpage description
     * @param bitmap The image show in message
     * @param url the share link
     * @return message object
     */
	private com.sina.weibo.sdk.api.h buildMessage(String title, String description, Bitmap bitmap, String url) {
		com.sina.weibo.sdk.api.h weibo = new com.sina.weibo.sdk.api.h();
		weibo.c = buildWebpageObject(title, description, bitmap, url);
		return weibo;
	}

	/**
	 * Register the app id: generates the instance of class
	 * {@link com.sina.weibo.sdk.api.a.g} and, when the weibo client is
	 * available, registers the app to it
	 * @param activity the instance of activity for current app
	 */
	public void register(Activity activity) {
	    // This activity is used both for sending and for the toast in share(). Calling register
	    // again replaces it along with the API object.
	    this.activity = activity;
		shareApi = com.sina.weibo.sdk.api.a.o.a(activity, AppUtils.getWeiboAppKey(activity));
		// The app is registered with the client only when a() is true; in the other case share()
		// later shows the "no Weibo" toast instead of sending.
		if (shareApi.a()) {
			shareApi.b();
		}
	}

    /**
     * Share a webpage to weibo, or show a hint when no weibo client is detected
     * @param title The webpage title
     * @param description The webpage description
     * @param bitmap The image show in message
     * @param url the share link
     */
    public void share(String title, String description, Bitmap bitmap, String url) {
		if (shareApi.a()) {
			sendWebpage(title, description, bitmap, url);
		} else {
			AppUtils.showToastSafe(activity, "没有检测到微博");
		}
    }

	public com.sina.weibo.sdk.api.a.g getShareApi() {
		return shareApi;
	}
}
