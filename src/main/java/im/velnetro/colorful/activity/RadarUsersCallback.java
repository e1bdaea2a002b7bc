/*
 * Handles the nearby-users reply on the radar screen. Users whose ids are not in friendIds are
 * appended to activity.locationRoles, up to ten entries. Then every collected role for which
 * activity.isFriend is false is drawn in a random avatar slot, with a sound, the masked avatar,
 * the nickname and a status icon tagged with the user id. Its id is added to friendIds, idIndexMap
 * gets 1 for friends or 0 otherwise, and a RadarRoleClickListener is attached.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.LocationRoles;
import com.velnetro.api.response.LbsRadarUsersListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

class RadarUsersCallback extends ResponseCallback<LbsRadarUsersListResponse> {

	final LeidaActivity activity;
	
	RadarUsersCallback(LeidaActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onResponse(LbsRadarUsersListResponse response) {
		super.onResponse(response);
		if (!response.isSuccess()) {
			LogUtil.d("LeidaActivity", "msg = " + response.getMsg()
					+ " submsg = " + response.getSubMsg() + " code = "
					+ response.getErrorCode());
		} else {
			final List<LocationRoles> locationRoles = response.getLocations();
			// With ten or more roles already collected, the whole reply is dropped.
			if (activity.locationRoles.size() > 9) {
				return;
			}
			LogUtil.d("LeidaActivity", "size = " + locationRoles.size());
			for (LocationRoles rs : locationRoles) {
				// friendIds holds every id already drawn (see below), so a user returned again by
				// a later poll is not appended twice.
				if (!activity.friendIds.contains(rs.getRoles().getId())) {
					activity.locationRoles.add(rs);
					// The check follows the add, so the list stops at ten. For example, with 8
					// collected and 5 new, adds reach 9 and then 10, and the loop breaks.
					if (activity.locationRoles.size() > 9) {
						break;
					}
				}
			}
			LogUtil.d("LeidaActivity", "size = " + activity.locationRoles.size());
			// This walks the whole accumulated list, not only this reply's entries;
			// activity.isFriend decides which of them are drawn now.
			for (final LocationRoles rs : activity.locationRoles) {
				if (!activity.isFriend(rs.getRoles().getId())) {
					// SoundPool loop 1 repeats once, so the pop sound plays twice for each user
					// drawn.
					activity.soundPool.play(activity.soundPopId, 1, 0.3f, 1, 1, 1);
					activity.friendIds.add(rs.getRoles().getId());
					int index = activity.nextRandomIndex();
					View view = activity.avatarViews.get(index);
					view.setVisibility(View.VISIBLE);
					ImageView viewAvatar = (ImageView) view
							.findViewById(R.id.radar_roles_icon);
					ImageView iv = (ImageView) view
							.findViewById(R.id.radar_roles_status_iv);
					iv.setTag(rs.getRoles().getId());
					Glide
							.with(activity)
							.load(AppUtils.appendImageSizeDp(
									rs.getRoles().getImgPath(), 40, 40))
							.placeholder(R.drawable.default_avatar120)
							.centerCrop()
							.bitmapTransform(new Transformation[] { new MaskTransformation(activity,
									R.drawable.mask120) }).into(viewAvatar);
					TextView tvNickname = (TextView) view
							.findViewById(R.id.radar_roles_name_tv);
					tvNickname.setText(rs.getRoles().getNickname());
					if (rs.getRoles().getIsFriend()) {
						activity.idIndexMap.put(rs.getRoles().getId(), 1);
					} else {
						activity.idIndexMap.put(rs.getRoles().getId(), 0);
						// Only non-friends hide the status icon; friends keep it visible.
						iv.setVisibility(View.INVISIBLE);
					}
					view.setOnClickListener(new RadarRoleClickListener(this,
							rs));
				}
			}
		}
	}
	
}
