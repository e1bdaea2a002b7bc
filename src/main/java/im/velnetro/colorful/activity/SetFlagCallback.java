/*
 * Stores the "set" value sent by the web page as the activity's praiseState. A missing key stores
 * 0, while malformed JSON leaves the old value and only logs the stack trace.
 */
package im.velnetro.colorful.activity;

import org.json.JSONException;
import org.json.JSONObject;

import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

class SetFlagCallback implements JsBridgeHandler {
    final EventDetailActivity activity;

    SetFlagCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            activity.praiseState = jsonObject.optInt("set");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
