/*
 * Handles an end-live response: it calls the superclass handler and then writes a log line when
 * the response reports success, while any other response gets no further handling here.
 */
package im.velnetro.colorful.av.hls;

import android.content.Context;

import im.velnetro.colorful.av.hls.request.EndLiveResponse;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class EndLiveCallback extends ResponseCallback<EndLiveResponse> {
    final HLSRecorderActivity activity;

    EndLiveCallback(final HLSRecorderActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void a(final EndLiveResponse endLiveResponse) {
        super.a(endLiveResponse);
        if (endLiveResponse.isSuccess()) {
            LogUtil.log("HLSRecorderActivity", "end live success");
        }
    }
}
