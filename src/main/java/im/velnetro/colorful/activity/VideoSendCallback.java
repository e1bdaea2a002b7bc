/*
 * Tracks an HTTP video upload for one outgoing chat message. On start it reveals the bubble's
 * progress bar and cancel button, found by tags in the message list. While loading it reports a
 * percentage to the progress listener registered under the message's temp id. On a good upload it
 * stores the file and thumbnail URLs, maps them to the local paths, switches the message to the
 * remote URLs and saves them. On failure or an unusable reply it shows the failure icon unless the
 * message was already sent, marks it failed and unregisters the upload.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.ListenerRegistry;
import im.velnetro.colorful.util.LogUtil;

class VideoSendCallback extends RequestCallBack<String> {
	private final ChatActivity activity;
	private final MessageObj message;

	VideoSendCallback(ChatActivity activity, MessageObj message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		try {
			// Integer percent; for example, 2,500 of 10,000 bytes gives 25. A zero total throws
			// and the catch swallows it.
			int percent = (int) (100 * current / total);
			// 0% is not reported, and nothing is reported when no listener is registered.
			if (percent > 0 && ListenerRegistry.getInstance().getListener(message.content.tempID) != null) {
				ListenerRegistry.getInstance().getListener(message.content.tempID).onProgress(percent);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.log("ChatActivity", "video onFailure()");
		if (null == message.content.body.isSendingSuccess || !message.content.body.isSendingSuccess) {
			//  更新气泡上的发送失败标志 并更新聊天记录状态
			message.content.body.isShowFailureIcon = true;
			activity.adapter.notifyDataSetChanged();
			DbMessageManager.updateMessageSendFailure2(message.content.tempID);
		}
		ListenerRegistry.getInstance().pendingCallbacks.remove(message.content.tempID);
		ListenerRegistry.getInstance().removeListener(message.content.tempID);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ListenerRegistry.getInstance().pendingCallbacks.remove(message.content.tempID);
		// Both 200 and 206 are treated as a finished upload.
		if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
			CloudUploadResponse response = (CloudUploadResponse) JsonUtils.fromJson(responseInfo.result, CloudUploadResponse.class);
			if (response.isRet() && response.getData() != null && response.getData().size() > 0) {
				message.content.body.isFileUploadSuccess = true;
				String url = response.getData().get(0).getFileUrl();
				String imageUrl = response.getData().get(0).getImgUrl();
				activity.onVideoUploaded(message, url, imageUrl);
				//保存视频目录映射
				DbServerUrlManager.setupServerUrlLocalPathRelationship2(url, message.content.body.videoUrl);
				DbServerUrlManager.setupServerUrlLocalPathRelationship2(imageUrl, message.content.body.videoImageUrl);
				// The message fields switch to the remote URLs only after both mappings are
				// stored, because the mappings read the local paths still held in them.
				message.content.body.videoImageUrl = imageUrl;
				message.content.body.videoUrl = url;
				DbMessageManager.updateMessageUrl2(message);
				return;
			}
		}

		// Reached when the status code is another value, ret is false or the data list is empty.
		if (null == message.content.body.isSendingSuccess || !message.content.body.isSendingSuccess) {
			//  更新气泡上的发送失败标志 并更新聊天记录状态
			message.content.body.isShowFailureIcon = true;
			activity.adapter.notifyDataSetChanged();
			DbMessageManager.updateMessageSendFailure2(message.content.tempID);
		}
		ListenerRegistry.getInstance().pendingCallbacks.remove(message.content.tempID);
		ListenerRegistry.getInstance().removeListener(message.content.tempID);
	}

	@Override
	public void onStart() {
		try {
			//显示进度条
			View parent = activity.messageListView.findViewWithTag("video_progress" + message.content.tempID);
			if (parent != null) {
				parent.setVisibility(View.VISIBLE);
				parent = (View) parent.getParent();
				View cancel = parent.findViewById(R.id.cancel_upload);
				if (cancel != null) {
					cancel.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {

		}
	}
}
