/*
 * Error callback that holds the activity but adds no behaviour of its own; its override passes the
 * Volley error straight to the superclass handler.
 */
package im.velnetro.colorful.av.hls;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class LiveErrorHandler extends ErrorCallback {
    final HLSRecorderActivity activity;

    LiveErrorHandler(final HLSRecorderActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void a(final VolleyError error) {
        super.a(error);
    }
}
