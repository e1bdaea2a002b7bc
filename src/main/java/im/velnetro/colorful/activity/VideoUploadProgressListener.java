/*
 * Follows one chat video upload: onBegin and onEnd switch the message's uploading flag through
 * ChatActivity and refresh the chat view, while onProgress shows the tagged progress bar and its
 * sibling cancel button and sets the bar's value. Rows are found by a tag built from the message's
 * tempID, so off-screen rows are skipped.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ProgressBar;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.ProgressListener;

class VideoUploadProgressListener implements ProgressListener{

	final ChatActivity chatActivity;
	final MessageObj message;
	
	VideoUploadProgressListener(ChatActivity activity,MessageObj obj){
		this.chatActivity = activity;
		this.message = obj;
	}
	
	@Override
	public void onBegin() {
		ChatActivity.setVideoUploading(chatActivity,message.content.tempID,message.id,true);
		chatActivity.refreshChatView();
	}

	@Override
	public void onProgress(int progress) {
		try {
			// The first lookup makes the bar and the cancel button in the same parent visible;
			// errors there are swallowed, so the progress value below is still set.
			View uploadProgress = chatActivity.messageListView.findViewWithTag("video_progress" + message.content.tempID);
			if(uploadProgress != null){
				uploadProgress.setVisibility(View.VISIBLE);
				View cancel = ((View) uploadProgress.getParent()).findViewById(R.id.cancel_upload);
				if(cancel != null){
					cancel.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
		ProgressBar uploadProgress = (ProgressBar) chatActivity.messageListView.findViewWithTag("video_progress" + message.content.tempID);
		if(uploadProgress != null){
			uploadProgress.setProgress(progress);
		}
	}

	@Override
	public void onEnd() {
		// Clears the uploading state with false before redrawing, so the row leaves its uploading
		// look.
		ChatActivity.setVideoUploading(chatActivity,message.content.tempID,message.id,false);
		chatActivity.refreshChatView();
	}

}
