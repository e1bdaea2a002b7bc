/*
 * Handles the cloud storage info response for the account screen. On success it stores the data on
 * the screen and shows the remaining space; otherwise it shows a fetch-failed text.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.TextView;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse;

class SpaceInfoCallback
        extends
        ResponseCallback<CloudDocumentInfoResponse> {
    private final AccountInfoActivity activity;
    private final TextView view;

    SpaceInfoCallback(AccountInfoActivity activity, Context context, TextView view) {
        super(context);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResponse(CloudDocumentInfoResponse response) {
        // The base callback handles the response first, then the view is updated.
        super.onResponse(response);
        if (response.isRet()) {
            activity.cloudSpaceData = response.getData();
            long totalSpace = activity.cloudSpaceData.getTotalSpace();
            long usedSpace = activity.cloudSpaceData.getTotalUsedSpace();
            // Remaining space is total minus used; for example, 10,000,000 total with 4,000,000
            // used formats 6,000,000.
            view.setText(CloudInfoActivity.formatSize((totalSpace - usedSpace), false));
        } else {
            view.setText("获取失败");
        }
    }
}
