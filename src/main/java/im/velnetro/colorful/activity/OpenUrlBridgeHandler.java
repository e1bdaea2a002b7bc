/*
 * Bridge handler that reads the url field from the page's JSON and asks the web activity to open
 * it in a browser; the callback is never answered.
 */
package im.velnetro.colorful.activity;

import org.json.JSONException;
import org.json.JSONObject;

import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

class OpenUrlBridgeHandler implements JsBridgeHandler {
    
    OpenUrlBridgeHandler(WebActivity host) {
		super();
		activity = host;
	}

    @Override
    public void onJsMessage(String data, JsCallback callback) {
		try {
			JSONObject json = new JSONObject(data);
			// A missing url is still passed on, as an empty string.
			String url = json.optString("url");
			activity.openInBrowser(url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final WebActivity activity;
}
