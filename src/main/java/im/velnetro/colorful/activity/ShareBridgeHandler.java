/*
 * Handles a share request from the web page. It saves the JavaScript callback on the activity,
 * reads title, desc, link, imgUrl and target, and dispatches on target to the in-app publish
 * screen, WeChat timeline or chat, Weibo, a conversation picker, QQ or Qzone. For WeChat and Weibo
 * with an image URL, a background task loads the thumbnail while progress shows; without one, a
 * 150x150 copy of icon_square is used. An unknown target does nothing.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import im.velnetro.colorful.bean.OperateShareMsg;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.share.QQShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ShareBridgeHandler implements JsBridgeHandler {
    
    ShareBridgeHandler(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onJsMessage(String json, JsCallback callback) {
        LogUtil.log("WebActivity", json);
        // Stored first so later replies, such as WebJsCallback, can answer this request; it is
        // replaced even if parsing fails.
        activity.shareCallback = callback;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string for absent fields, so none of these values is
            // null.
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String link = jsonObject.optString("link");
            String imgUrl = jsonObject.optString("imgUrl");
            String target = jsonObject.optString("target");
            // The same JSON is also mapped by Gson into OperateShareMsg, which only the velnetro
            // branch sends on.
            OperateShareMsg shareMsg = JsonUtils.gson.fromJson(json, OperateShareMsg.class);
            // Title and link are joined with no separator, then a newline and desc; title A, link
            // B and desc C give AB, a newline, then C.
            String text = (new StringBuilder()).append(title).append(link)
                    .append("\n").append(desc).toString();
            if (link.contains("*.velnetro.im")) {
            }
            if ("varicomtimeline".equals(target)) {
                Intent intent = new Intent(activity, CirclePublishActivity.class);
                intent.putExtra("from", "from_web_share");
                intent.putExtra("text", text);
                // The extra key is spelled iamgeUrl, and the receiving screen must read that same
                // key.
                intent.putExtra("iamgeUrl", imgUrl);
                activity.startActivity(intent);
            } else if ("wxtimeline".equals(target)) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    // The progress shown here is dismissed by the task once the image has loaded
                    // or been replaced.
                    AppUtils.executeAsyncTask(new WxTimelineShareTask(this, imgUrl, link, title, desc), new Object[0]);
                } else {
                    // Fallback thumbnail: the bundled icon is scaled to 150x150 and the full-size
                    // original is recycled once the copy exists.
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle();
                    // The last argument is 1 in the wxtimeline branch and 0 in the wechat branch.
                    WeixinShareHelper.getInstance().shareWebpage(link, title, desc,scaledBitmap, 1);
                }
            } else if ("wechat".equals(target)) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    AppUtils.executeAsyncTask(new WechatShareTask(this, imgUrl, link, title, desc), new Object[0]);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle();
                    WeixinShareHelper.getInstance().shareWebpage(link, title, desc, scaledBitmap, 0);
                }
            } else if ("weibo".equals(target)) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    // The Weibo task takes title and desc before link, unlike the WeChat tasks.
                    AppUtils.executeAsyncTask(new WeiboShareTask(this, imgUrl, title, desc, link), new Object[0]);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle();
                    // Weibo goes through the activity's weiboHelper, not a shared instance.
                    activity.weiboHelper.share(title, desc, scaledBitmap, link);
                }
            } else if ("velnetro".equals(target)) {
                Intent intent = new Intent(activity, ChooseConversationActivity.class);
                // Type 5 and the OperateShareMsg JSON are the extras the conversation picker gets.
                intent.putExtra("type", 5);
                intent.putExtra("obj", JsonUtils.toJson(shareMsg));
                activity.startActivity(intent);
            } else if ("mqq".equals(target)) {
                // QQ and Qzone take the image URL directly, and their listeners answer the page
                // when the share completes.
                QQShareHelper.shareToQQ(activity, link, title, imgUrl, desc, new QqShareListener(this, callback));
            } else if ("qzone".equals(target)) {
                QQShareHelper.shareToQzone(activity, link, title, imgUrl, desc, new QzoneShareListener(this, callback));
            }
        } catch (JSONException e) {
            // Malformed JSON only prints a stack trace; nothing is shared and the callback gets no
            // reply.
            e.printStackTrace();
        }
	}

	final WebActivity activity;
}
