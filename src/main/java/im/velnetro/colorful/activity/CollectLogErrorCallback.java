/*
 * Handles a failed collect request by running the base ErrorCallback handling and then only
 * logging the Volley error message; the screen's state is left unchanged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class CollectLogErrorCallback extends ErrorCallback {

    final CollectActivity activity;

    CollectLogErrorCallback(CollectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log("mm",
                "msg = " + error.getMessage());
    }
}
