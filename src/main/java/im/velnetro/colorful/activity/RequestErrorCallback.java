/*
 * Network error callback for ChatActivity requests. It runs the base ErrorCallback handling and
 * then logs the Volley error message under the "mm" debug tag.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class RequestErrorCallback extends ErrorCallback {

    final ChatActivity activity;

    RequestErrorCallback(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.debug("mm", "error = " + error.getMessage());
    }
}
