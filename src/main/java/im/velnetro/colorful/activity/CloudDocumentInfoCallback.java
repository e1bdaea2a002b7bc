/*
 * Receives the cloud document info reply for CloudInfoActivity. When the ret flag is true, the
 * data goes to showInfo. Otherwise a failure text is written into the status view handed in by the
 * caller.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.TextView;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse;

class CloudDocumentInfoCallback extends ResponseCallback<CloudDocumentInfoResponse> {
    final CloudInfoActivity activity;
    /**
     * The status label is the only view this callback touches on failure. The activity's own views
     * are left to showInfo.
     */
    final TextView statusView;

    CloudDocumentInfoCallback(CloudInfoActivity cloudInfoActivity, Context context, TextView textView) {
        super(context);
        this.activity = cloudInfoActivity;
        this.statusView = textView;
    }

    @Override
    public void onResponse(CloudDocumentInfoResponse response) {
        super.onResponse(response);
        if (response.isRet()) {
            this.activity.showInfo(response.getData());
        } else {
            this.statusView.setText("获取失败");
        }
    }
}
