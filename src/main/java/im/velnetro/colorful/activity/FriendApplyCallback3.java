/*
 * Handles the reply to a friend request sent from the radar screen for one userId. On success it
 * hides the info panel, then moves that user's state in activity.idIndexMap and swaps the image of
 * the status icon tagged with the userId.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velnetro.api.response.FriendsApplyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;

class FriendApplyCallback3 extends ResponseCallback<FriendsApplyResponse> {

	final LeidaActivity activity;
	final long userId;
	
	FriendApplyCallback3(LeidaActivity activity, Context context, long userId) {
		super(context);
		this.activity = activity;
		this.userId = userId;
	}
	
	@Override
	public void onResponse(FriendsApplyResponse response) {
		super.onResponse(response);
		if (response.isSuccess()) {
			activity.infoView.setVisibility(View.GONE);
			// States follow RadarRoleClickListener: 1 means already friends and nothing changes. 2
			// means the other user asked first, so the pair becomes friends (1). Any other state,
			// such as 0, becomes 3, request sent.
			if (activity.idIndexMap.get(userId) == 1) {
				return;
			} else if (activity.idIndexMap.get(userId) == 2) {
				ImageView iv = (ImageView) activity.friendLayout
						.findViewWithTag(userId);
				iv.setImageResource(R.drawable.icon_radar_isfriend);
				activity.idIndexMap.remove(userId);
				activity.idIndexMap.put(userId, 1);
			} else {
				ImageView iv = (ImageView) activity.friendLayout
						.findViewWithTag(userId);
				iv.setImageResource(R.drawable.icon_radar_wait);
				activity.idIndexMap.remove(userId);
				activity.idIndexMap.put(userId, 3);
			}
			// This is reached only for states 2 and others, because state 1 returns early; the
			// icon is shown after its image is swapped.
			activity.friendLayout.findViewWithTag(userId).setVisibility(
					View.VISIBLE);
		}
	}
}
