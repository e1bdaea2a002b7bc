/*
 * Handles the video detail reply on the video play screen. It stores the response and its online
 * video on the activity, and without a video it shows a server error toast and stops. Otherwise it
 * adds the player, comment list and comment input fragments, shows the video info and sets the
 * result to RESULT_OK.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.fragment.VideoCommentFragment;
import im.velnetro.colorful.fragment.VideoCommentFragment2;
import im.velnetro.colorful.fragment.VideoPlayFragment;
import im.velnetro.colorful.request.livevideo.VideoDetialResponse;

class VideoDetailCallback extends
ResponseCallback<VideoDetialResponse> {

	VideoDetailCallback(VideoPlayActivity host, Context context) {
		super(context);
		activity = host;
	}

	@Override
	public void onSuccess(VideoDetialResponse response) {
		super.onSuccess(response);
		activity.detailResponse = response;
		activity.video = response.getOnline_video();
		// With a null video, detailResponse stays set but no fragment is added and the result is
		// left unchanged.
		if(activity.video == null) {
			Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
			return;
		}
		activity.videoPlayFragment = VideoPlayFragment.newInstanceFromVideo(activity.video, true);
		activity.addFragment(activity.videoPlayFragment, R.id.video_play_fl, "video_play");
		// The comment list is keyed by the activity's roomNumber and the video's rid.
		activity.commentListFragment = VideoCommentFragment2.newInstance(activity.roomNumber, activity.video.getRid());
		activity.addFragment(activity.commentListFragment, R.id.video_comment_layout, "video_comment");
		// The input fragment gets the nickname followed by a fixed suffix.
		activity.commentInputFragment = VideoCommentFragment.newInstance(activity.roomNumber, activity.video.getNickname()+"的视频直播");
		activity.addFragment(activity.commentInputFragment, R.id.comment_edit, "comment_edit");
		activity.showVideoInfo();
		// RESULT_OK is set only after a video was found and its fragments added.
		activity.setResult(Activity.RESULT_OK);
	}

	final VideoPlayActivity activity;
}
