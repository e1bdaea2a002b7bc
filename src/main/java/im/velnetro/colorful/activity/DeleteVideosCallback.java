/*
 * Handles the reply to deleting club videos. On success it removes the selected entries from the
 * local list, leaves selection mode and updates the right navigation button. On failure it only
 * logs the message, code and sub-message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubsVideosDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

/**
 * 删除俱乐部视频回调
 */
class DeleteVideosCallback extends ResponseCallback<ClubsVideosDestroyResponse> {

	DeleteVideosCallback(MyVideoActivity activity, Context context, Integer[] selectedIds) {
		super(context);

		this.activity = activity;
		this.selectedIds = selectedIds;
	}

	final Integer[] selectedIds;
	final MyVideoActivity activity;

	@Override
	public void onSuccess(ClubsVideosDestroyResponse response) {
		super.onSuccess(response);

		if (response.isSuccess()) {
			// Walking from the last index down keeps earlier indices valid when they are
			// ascending; with {1,3}, removing 3 then 1 hits both items, while removing 1 first
			// would shift the old item 3 to 2.
			for(int i = selectedIds.length - 1; i >= 0; --i){
				int index = selectedIds[i];
				activity.localVideos.remove(index);
			}
			activity.setSelectionMode(false);
			activity.updateNavigationRight();
		} else {
			LogUtil.log("MyVideoActivity", "msg = " + response.getMsg() + "code = " + response.getErrorCode() + " submsg = " + response.getSubMsg());
		}
	}

}
