/*
 * Handles the cloud folder-detail reply for the video screen. The empty view is always updated
 * first. A successful reply with data then caches both the cloud files and the other files, while
 * anything else shows a failure toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudFolderDetailResponse;

class FolderDetailCallback2 extends ResponseCallback<CloudFolderDetailResponse> {

	FolderDetailCallback2(MyVideoActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}

	final MyVideoActivity activity;

	@Override
	public void onSuccess(CloudFolderDetailResponse response) {
		super.onSuccess(response);
		activity.showEmptyView();
		// A false ret flag and a null data block both count as failure here.
		if (response.isRet() && response.getData() != null) {
			//缓存云端视频数据
			activity.cacheCloudFiles(response.getData());
			activity.cacheOtherFiles(response.getData());
		} else {
			Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}

}
