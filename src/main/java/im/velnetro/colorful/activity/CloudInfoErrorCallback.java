/*
 * Network error handler for the cloud document info request. After the base ErrorCallback runs, it
 * writes the same failure text as CloudDocumentInfoCallback into the status view, so both failure
 * paths look alike.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.TextView;

import im.velnetro.colorful.network.ErrorCallback;

class CloudInfoErrorCallback extends ErrorCallback {
    final CloudInfoActivity activity;
    final TextView statusView;

    CloudInfoErrorCallback(CloudInfoActivity cloudInfoActivity, Context context, TextView textView) {
        super(context);
        this.activity = cloudInfoActivity;
        this.statusView = textView;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        super.onError(error);
        this.statusView.setText("获取失败");
    }
}
