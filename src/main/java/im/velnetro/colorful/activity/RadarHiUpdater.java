/*
 * Runnable that marks a radar user as having sent you a friend request. It shows the "hi" image on
 * the status icon tagged with the user's rid, stores state 2 in idIndexMap and makes the icon
 * visible. Because it changes views, it has to run on the UI thread.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.util.LogUtil;

class RadarHiUpdater implements Runnable {

	final LeidaActivity activity;
	final ApplyFriend friend;
	
	RadarHiUpdater(LeidaActivity activity, ApplyFriend friend) {
		this.activity = activity;
		this.friend = friend;
	}
	
	@Override
	public void run() {
		// An existing friendship (state 1) outranks an incoming request, so a friend is never
		// moved back to state 2.
		if (activity.idIndexMap.get(friend.getRid()) != 1) {
			LogUtil.d("mm", "mRoleId2 = " + friend.getRid());
			ImageView iv = (ImageView) activity.friendLayout
					.findViewWithTag(friend.getRid());
			iv.setImageResource(R.drawable.icon_radar_hi);
			activity.idIndexMap.remove(friend.getRid());
			activity.idIndexMap.put(friend.getRid(), 2);
			activity.friendLayout.findViewWithTag(friend.getRid())
					.setVisibility(View.VISIBLE);
		}
	}

}
