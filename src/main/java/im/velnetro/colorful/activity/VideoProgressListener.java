/*
 * Forwards download progress for a chat video to the progress bar tagged "video_progress" plus the
 * message's tempID; when that row is not in the list view, the update is dropped. Begin and end
 * need no action.
 */
package im.velnetro.colorful.activity;

import android.widget.ProgressBar;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.util.ProgressListener;

class VideoProgressListener implements ProgressListener{
	
	final ChatActivity chatActivity;
	final MessageObj message;
	
	VideoProgressListener(ChatActivity activity,MessageObj obj){
		this.chatActivity = activity;
		this.message = obj;
	}
	
	@Override
	public void onBegin() {
	}

	@Override
	public void onProgress(int progress) {
		ProgressBar downloadProgress = (ProgressBar) chatActivity.messageListView.findViewWithTag("video_progress" + message.content.tempID);
		if(downloadProgress != null){
			// progress is passed straight to setProgress, so it must already be on the bar's
			// scale.
			downloadProgress.setProgress(progress);
		}
	}

	@Override
	public void onEnd() {
	}

}
