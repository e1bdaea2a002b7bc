/*
 * Bridge handler for a page request to upload an image; it saves the callback that
 * CloudUploadCallback later answers, then passes isShowProgressTips and localId to downloadFile on
 * the web activity.
 */
package im.velnetro.colorful.activity;

import org.json.JSONException;
import org.json.JSONObject;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

class UploadImageBridgeHandler implements JsBridgeHandler {
    
    UploadImageBridgeHandler(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onJsMessage(String data, JsCallback callback) {
		LogUtil.log("WebActivity", data);
		// Stored before parsing, so a malformed request still replaces the previous upload
		// callback.
		activity.uploadImageCallback = callback;
		try {
			// json: isShowProgressTips, localId
			JSONObject json = new JSONObject(data);
			// A missing flag becomes 0 and a missing localId an empty string.
			int isShowProgressTips = json.optInt("isShowProgressTips");
			String localId = json.optString("localId");
			activity.downloadFile(isShowProgressTips, localId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final WebActivity activity;
}
