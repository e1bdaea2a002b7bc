/*
 * Click handler for one radar avatar. It makes the clicked user the activity's userRole, opens the
 * info panel with the masked avatar and nickname, and sets the add button from that user's
 * idIndexMap state. States 0 and 2 allow a request, and 2 also shows that the user asked you.
 * States 1 (friends) and 3 (request sent) disable the button.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.LocationRoles;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class RadarRoleClickListener implements View.OnClickListener {

	/**
	 * The activity is reached through the callback that created this listener, as owner.activity.
	 */
	final RadarUsersCallback owner;
	final LocationRoles roles;
	
	RadarRoleClickListener(RadarUsersCallback owner, LocationRoles roles) {
		this.owner = owner;
		this.roles = roles;		
	}
	
	@Override
	public void onClick(View v) {
		owner.activity.userRole = roles.getRoles();
		owner.activity.infoView.setVisibility(View.VISIBLE);
		Glide
				.with(owner.activity)
				.load(AppUtils.appendImageSizeDp(
						roles.getRoles().getImgPath(), 67.33f, 67.33f))
				.placeholder(R.drawable.default_avatar210)
				.centerCrop()
				.bitmapTransform(new Transformation[] { new MaskTransformation(owner.activity,
						R.drawable.mask210) })
				.into(owner.activity.avatarImage);
		owner.activity.nameText.setText(roles.getRoles().getNickname());
		// The message line is hidden on every click, so only state 2 shows it and nothing carries
		// over from a previous user.
		owner.activity.messageText.setVisibility(View.GONE);
		// For a state outside 0 to 3 no case matches, and the button keeps the text and enabled
		// flag left by the previous click.
		switch (owner.activity.idIndexMap.get(owner.activity.userRole.getId())) {
		case 0:
			owner.activity.addButton.setText("加好友");
			owner.activity.addButton.setEnabled(true);
			break;
		case 1:
			owner.activity.addButton.setText("已经是你的朋友");
			owner.activity.addButton.setEnabled(false);
			break;
		case 2:
			owner.activity.messageText.setText("请求添加你为朋友");
			owner.activity.messageText.setVisibility(View.VISIBLE);
			owner.activity.addButton.setText("加好友");
			owner.activity.addButton.setEnabled(true);
			break;
		case 3:
			owner.activity.addButton.setText("好友请求已发送");
			owner.activity.addButton.setEnabled(false);
			break;
		}
	}
}
