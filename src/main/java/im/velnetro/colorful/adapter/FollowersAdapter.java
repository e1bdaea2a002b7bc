/*
 * Supplies followed-role rows to a list view from LocalRolesFollow wrappers, each pairing a
 * RolesFollow with a local followed flag. getView binds rows through a tag-cached holder and
 * attaches a FollowersItemClickListener to the relation icon. That listener calls follow or
 * unfollow, whose success callbacks set the flag, notify the adapter and report the change to the
 * activity through updateFollowed. The package-private fields let those classes reach the list and
 * the activity.
 */
package im.velnetro.colorful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.request.FriendshipsCreateCall;
import com.velnetro.api.request.FriendshipsCreateRequest;
import com.velnetro.api.request.FriendshipsDestroyCall;
import com.velnetro.api.request.FriendshipsDestroyRequest;

import im.velnetro.colorful.activity.FollowersActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.LocalRolesFollow;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;

public class FollowersAdapter extends BaseAdapter {

	ArrayList<LocalRolesFollow> followers;
	private LayoutInflater inflater;
	FollowersActivity activity;

	public FollowersAdapter(FollowersActivity activity, ArrayList<LocalRolesFollow> followers) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(ColorfulApplication.getAppContext());
		this.followers = followers;
	}

	private FollowersViewHolder findHolder(View rowView) {
		FollowersViewHolder viewHolder = (FollowersViewHolder) rowView.getTag();

		if (viewHolder == null) {
			viewHolder = new FollowersViewHolder(this, rowView);
			rowView.setTag(viewHolder);
		}

		return viewHolder;
	}


	/**
	 * Sends a create-friendship request for the wrapped role's id with the login token;
	 * FollowersFollowCallback or FollowersFollowErrorCallback handles the outcome.
	 */
	void follow(LocalRolesFollow follower) {
		FriendshipsCreateRequest request = new FriendshipsCreateRequest(ColorfulApplication.getLoginToken());
		request.setRid(follower.getRolesFollow().getRole().getId());

		activity.executeRequest(new FriendshipsCreateCall(request, new FollowersFollowCallback(this, activity, follower), new FollowersFollowErrorCallback(this, activity)));
	}

	final void unfollow(LocalRolesFollow follower) {
		FriendshipsDestroyRequest request = new FriendshipsDestroyRequest(ColorfulApplication.getLoginToken());
		request.setRid(follower.getRolesFollow().getRole().getId());

		activity.executeRequest(new FriendshipsDestroyCall(request, new FollowersUnfollowCallback(this, activity, follower), new FollowersUnfollowErrorCallback(this, activity)));
	}

	
	/**
	 * Replaces the list without notifying, so a caller must call notifyDataSetChanged for the rows
	 * to redraw.
	 */
	public void setFollowers(ArrayList<LocalRolesFollow> followers) {
		this.followers = followers;
	}

	@Override
	public int getCount() {
		return followers.size();
	}

	@Override
	public Object getItem(int i) {
		return followers.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_fans, null);
		}
		FollowersViewHolder holder = this.findHolder(view);
		// Below, the level gets a fixed suffix, and a sex value of 1 picks one label while any
		// other value picks the other.
		final LocalRolesFollow follower = this.followers.get(position);

		//昵称
		holder.nicknameView.setText(follower.getRolesFollow().getRole().getNickname());
		//个性签名
		holder.signatureView.setText(follower.getRolesFollow().getRole().getSignature());
		//等级
		holder.levelView.setText(follower.getRolesFollow().getRole().getLevel() + "级");
		//性别
		holder.sexView.setText(follower.getRolesFollow().getRole().getSex() == 1 ? "男" : "女");


		// When isForeignRole is true the icon is hidden; otherwise a followed entry shows
		// follow-each when bilateral and followed when not, and an unfollowed one shows add.
		if (activity.isForeignRole()){
			holder.relationIcon.setVisibility(View.GONE);
		}else {
			holder.relationIcon.setVisibility(View.VISIBLE);
			if (followers.get(position).isFollowed()){
				holder.relationIcon.setImageResource(follower.getRolesFollow().getIsBilateralFollow() ? R.drawable.icon_follow_each : R.drawable.icon_followed);
			}else {
				holder.relationIcon.setImageResource(R.drawable.icon_add);
			}
		}

		// Set on every bind, even when the icon is hidden; the position is kept so that a click
		// reads the current flag from the list.
		holder.relationIcon.setOnClickListener(new FollowersItemClickListener(this, position, follower));

		// The avatar is requested at avatar_size_normal pixels on each side and clipped with the
		// mask144 drawable.
		Glide.with(this.activity)
				.load(AppUtils.appendImageSize(follower.getRolesFollow().getRole().getImgPath(),  activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
				.centerCrop()
				.placeholder(R.drawable.default_avatar144)
				.bitmapTransform(new Transformation[]{new MaskTransformation(this.activity, R.drawable.mask144)})
				.into(holder.avatar);


		return view;
	}
}
