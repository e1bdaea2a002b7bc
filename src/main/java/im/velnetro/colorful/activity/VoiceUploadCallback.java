/*
 * Handles the result of a chat voice upload. A 200 or 206 reply whose JSON reports success with at
 * least one file stores the returned URL on the message, tells ChatActivity, and saves the URL
 * mapping on a background task. Every other path, including a transport failure, marks the message
 * failed in the UI and database unless it is already marked sent.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;

class VoiceUploadCallback extends RequestCallBack<String>{

	final ChatActivity chatActivity;
	final MessageObj message;
	
	VoiceUploadCallback(ChatActivity chatActivity, MessageObj message){
		this.chatActivity = chatActivity;
		this.message = message;
	}
	
	@Override
	public void onFailure(HttpException ex, String strMsg) {
		if(message.content.body.isSendingSuccess == null || !message.content.body.isSendingSuccess){
			message.content.body.isShowFailureIcon = true;
			chatActivity.adapter.notifyDataSetChanged();
			DbMessageManager.updateMessageSendFailure2(message.content.tempID);
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
			CloudUploadResponse response = (CloudUploadResponse) JsonUtils.fromJson(responseInfo.result,CloudUploadResponse.class);
			if (response.isRet() && response.getData() != null && response.getData().size() > 0) {
				message.content.body.isFileUploadSuccess = true;
				String voiceUrl = response.getData().get(0).getFileUrl();
				// voiceUrl is set before the task starts, and VoiceUrlSaveTask reads it back from
				// this message.
				message.content.body.voiceUrl = voiceUrl;
				ChatActivity.onVoiceUploaded(chatActivity, message,voiceUrl);
				AppUtils.executeAsyncTask(new VoiceUrlSaveTask(this,voiceUrl));
				// Returning skips the failure block below, which any status or body that fails the
				// checks reaches.
				return;
			}
		}
		if (message.content.body.isSendingSuccess == null || !message.content.body.isSendingSuccess) {
			message.content.body.isShowFailureIcon = true;
			chatActivity.adapter.notifyDataSetChanged();
			DbMessageManager.updateMessageSendFailure2(message.content.tempID);
		}
	}
}
