/*
 * Tracks one chat image upload made through xUtils: onStart reveals the row's progress bar and
 * percentage text, onLoading updates them, and onSuccess parses the cloud response to swap the
 * message's local image path for the returned URL. Views are found in the message list by tags
 * built from the message's tempID, so they are only updated while that row is on screen. A
 * transport failure, a status other than 200 or 206, or a response without success and file data
 * shows the failure icon and records the send failure in the database, unless the message is
 * already marked sent.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class ImageUploadCallback extends RequestCallBack<String>{
	
	final ChatActivity chatActivity;
	final MessageObj message;
	
	ImageUploadCallback(ChatActivity chatActivity, MessageObj message){
		this.chatActivity = chatActivity;
		this.message = message;
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		try {
			// A missing or recycled row makes these lookups fail or return null; the surrounding
			// catch swallows any exception so a progress update never interrupts the upload.
			ProgressBar pb = (ProgressBar) chatActivity.messageListView.findViewWithTag("upload" + message.content.tempID);
			TextView tvprogress = (TextView) chatActivity.messageListView.findViewWithTag("progress_tv" + message.content.tempID);
			if (pb != null) {
				if (total > 0){
					// The percentage is computed in long before the int cast, e.g. 512 of 2048
					// bytes gives 51200 / 2048 = 25.
					pb.setProgress((int) ((current * 100) / total));  
					tvprogress.setText(String.valueOf(current*100/total)+"%");
				} 
			}
		} catch (Exception e) {

		}
	}
	
	@Override
	public void onFailure(HttpException ex, String strMsg) {
		LogUtil.log("uploadImageBeforeCompress", "onFailure msg = " + strMsg);
		// isSendingSuccess is a Boolean: null and false both count as not sent, while true leaves
		// an already delivered message untouched.
		if(message.content.body.isSendingSuccess == null || !message.content.body.isSendingSuccess){
			message.content.body.isShowFailureIcon = true;
			chatActivity.adapter.notifyDataSetChanged();
			DbMessageManager.updateMessageSendFailure2(message.content.tempID);
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if(responseInfo.statusCode == 200 || responseInfo.statusCode == 206){
			// The file at the local imageUrl is deleted as soon as the status is accepted, before
			// the response body is checked.
			AppUtils.deleteTempFile(message.content.body.imageUrl);
			CloudUploadResponse response = new Gson().fromJson(responseInfo.result, CloudUploadResponse.class);
			if(response.isRet() && response.getData() != null && response.getData().size()>0) {
				message.content.body.isFileUploadSuccess = true;
				String imgUrl = response.getData().get(0).getFileUrl();
				// onImageUploaded receives the new URL while the message still holds the local
				// path.
				ChatActivity.onImageUploaded(chatActivity, message,imgUrl);
				// Must run before imageUrl is overwritten on the next line, because it pairs the
				// server URL with the local path still held there.
				DbServerUrlManager.setupServerUrlLocalPathRelationship2(imgUrl, message.content.body.imageUrl);
				message.content.body.imageUrl =imgUrl;
				// The database copy is updated after the in-memory field, so it stores the server
				// URL.
				DbMessageManager.updateMessageUrl2(message);
			}else{
				if(message.content.body.isSendingSuccess == null || !message.content.body.isSendingSuccess){
					message.content.body.isShowFailureIcon = true;
					chatActivity.adapter.notifyDataSetChanged();
					DbMessageManager.updateMessageSendFailure2(message.content.tempID);
				}
			}
		}else{
			if(message.content.body.isSendingSuccess == null || !message.content.body.isSendingSuccess){
				message.content.body.isShowFailureIcon = true;
				chatActivity.adapter.notifyDataSetChanged();
				DbMessageManager.updateMessageSendFailure2(message.content.tempID);
			}
		}
	}
	
	@Override
	public void onStart() {
		try {
			// Shows the bar and percentage text before the transfer starts; as in onLoading,
			// lookup failures are swallowed.
			ProgressBar pb = (ProgressBar) chatActivity.messageListView.findViewWithTag("upload" + message.content.tempID);
			TextView tvprogress = (TextView) chatActivity.messageListView.findViewWithTag("progress_tv" + message.content.tempID);
			if (pb != null) {
				pb.setVisibility(View.VISIBLE);
				tvprogress.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		super.onStart();
	}
}
