/*
 * Turns a JSON string from the web page into a Location and opens LocationSendActivity with its
 * latitude, longitude and address as extras. Empty input does nothing, and malformed JSON only
 * prints a stack trace.
 */
package im.velnetro.colorful.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import im.velnetro.colorful.activity.LocationSendActivity;
import im.velnetro.colorful.bean.Location;

import org.json.JSONException;
import org.json.JSONObject;

class LocationSendHandler implements JsBridgeHandler {

	final Context context;

	final MyBridegeWebView view;

	LocationSendHandler(MyBridegeWebView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void handle(String data, JsCallback jsCallback) {
		try {
			// Null or empty data skips everything, so no activity is started.
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				Location location = new Location();
				// optDouble yields NaN for a missing or non-numeric "lat" or "lng", and optString
				// falls back to an empty string, so the activity can receive these defaults.
				location.latitude = jsonObject.optDouble("lat");
				location.longitude = jsonObject.optDouble("lng");
				location.address = jsonObject.optString("address");
				// 跳转到定位页面
				Intent myIntent = new Intent(context,
						LocationSendActivity.class);
				myIntent.putExtra("type", 1);
				// Extras reuse the JSON key names, alongside a fixed "type" of 1.
				myIntent.putExtra("lat", location.latitude);
				myIntent.putExtra("lng", location.longitude);
				myIntent.putExtra("address", location.address);
				context.startActivity(myIntent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
