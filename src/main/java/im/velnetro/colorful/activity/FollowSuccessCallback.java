/*
 * Handles the follow-request reply on the video play screen. On success it shows a toast, marks
 * the cached video detail as followed, calls updateAttentionState and broadcasts a profile update;
 * on failure it only logs the server message.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.velnetro.api.response.FriendshipsCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.LogUtil;

class FollowSuccessCallback extends ResponseCallback<FriendshipsCreateResponse> {
    
    FollowSuccessCallback(VideoPlayActivity host, Context context) {
		super(context);
		activity = host;
	}

    @Override
    public void onSuccess(FriendshipsCreateResponse response) {
		super.onSuccess(response);
		if (response.isSuccess()) {
			Toast.makeText(activity, "关注成功", 0).show();
			// detailResponse is assigned by VideoDetailCallback and stays null until that reply
			// arrives.
			activity.detailResponse.setIs_follow(true);
			activity.updateAttentionState();
			// The broadcast goes out only after the local state has been updated.
			BroadcastSender.broadcastMeUpdate();
		}
		else {
			LogUtil.log("mm", (new StringBuilder())
                      .append("message = ").append(response.getMsg()).toString());
		}
	}

	final VideoPlayActivity activity;
}
