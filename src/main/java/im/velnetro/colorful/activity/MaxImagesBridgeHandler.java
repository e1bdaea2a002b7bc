/*
 * Bridge handler for a page request to pick images; it saves the JavaScript callback on the web
 * activity for the later reply, then reads maxImages and starts picking.
 */
package im.velnetro.colorful.activity;

import org.json.JSONException;
import org.json.JSONObject;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

class MaxImagesBridgeHandler implements JsBridgeHandler {
    
    MaxImagesBridgeHandler(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onJsMessage(String data, JsCallback callback) {
		LogUtil.log("WebActivity", data);
		// The callback is stored before parsing, so it is replaced even when the JSON is
		// malformed.
		activity.chooseImageCallback = callback;
		try {
			JSONObject json = new JSONObject(data);
			// optInt gives 0 when maxImages is missing or not a number.
			int maxImages = json.optInt("maxImages");
			activity.pickImages(maxImages);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final WebActivity activity;
}
