/*
 * Supplies fan rows to a list view from a RolesFollower list held by reference. getView binds each
 * row through a holder cached in the row's tag. For the user's own list, it hooks the relation
 * icon to a FansItemClickListener, which calls follow or unfollow. Their success callbacks flip
 * the follower's bilateral flag in place and notify the adapter, so the next getView redraws the
 * icon.
 */
package im.velnetro.colorful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.RolesFollower;
import com.velnetro.api.request.FriendshipsCreateCall;
import com.velnetro.api.request.FriendshipsCreateRequest;
import com.velnetro.api.request.FriendshipsDestroyCall;
import com.velnetro.api.request.FriendshipsDestroyRequest;

import im.velnetro.colorful.activity.FansActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;

public class FansAdapter extends BaseAdapter {

	private ArrayList<RolesFollower> followers;
	private LayoutInflater inflater;
	private FansActivity activity;

	public FansAdapter(FansActivity activity, ArrayList<RolesFollower> followers) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(ColorfulApplication.getAppContext());
		this.followers = followers;
	}

	/**
	 * Creates and tags a holder only on a row's first bind, so view lookups run once per inflated
	 * row.
	 */
	private FansViewHolder findHolder(View rowView) {
		FansViewHolder viewHolder = (FansViewHolder) rowView.getTag();

		if (viewHolder == null) {
			viewHolder = new FansViewHolder(this, rowView);
			rowView.setTag(viewHolder);
		}

		return viewHolder;
	}


	/**
	 * Sends a create-friendship request for the follower's role id with the login token;
	 * FansFollowCallback or FansFollowErrorCallback handles the outcome.
	 */
	void follow(RolesFollower follower) {
		FriendshipsCreateRequest request = new FriendshipsCreateRequest(ColorfulApplication.getLoginToken());
		request.setRid(follower.getRole().getId());

		activity.executeRequest(new FriendshipsCreateCall(request, new FansFollowCallback(this, activity, follower), new FansFollowErrorCallback(this, activity)));
	}

	final void unfollow(RolesFollower follower) {
		FriendshipsDestroyRequest request = new FriendshipsDestroyRequest(ColorfulApplication.getLoginToken());
		request.setRid(follower.getRole().getId());

		activity.executeRequest(new FriendshipsDestroyCall(request, new  FansUnfollowCallback(this, activity, follower), new FansUnfollowErrorCallback(this, activity)));
	}

	private int bilateralCount;

	/**
	 * Counts followers with the bilateral flag set: flags true, false, true give 2, and an empty
	 * list gives 0.
	 */
	private int countBilateralFollows(){
		int result = 0;

		for (RolesFollower follower : this.followers){
			result += follower.getIsBilateralFollow() ? 1 : 0;
		}

		return result;
	}

	/**
	 * The count is recomputed only here, so it goes stale after list changes until this is called
	 * again.
	 */
	public void refreshBilateralCount(){
		this.bilateralCount = countBilateralFollows();
	}

	public void setFollowers(ArrayList<RolesFollower> followers) {
		this.followers = followers;
		this.notifyDataSetChanged();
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
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_fans, null);
		}
		FansViewHolder holder = this.findHolder(view);
		// Below, a sex value of 1 picks one label and any other value picks the other.
		final RolesFollower follower = this.followers.get(i);

		//昵称
		holder.nicknameView.setText(follower.getRole().getNickname());
		//个性签名
		holder.signatureView.setText(follower.getRole().getSignature());
		//等级
		holder.levelView.setText(follower.getRole().getLevel() + "级");
		//性别
		holder.sexView.setText(follower.getRole().getSex() == 1 ? "男" : "女");


		// Another user's list hides the icon and sets no listener; otherwise bilateral follows
		// show the follow-each icon and the rest show the add icon.
		if (activity.isOtherUser()){
			holder.relationIcon.setVisibility(View.GONE);
		}else {
			holder.relationIcon.setVisibility(View.VISIBLE);
			holder.relationIcon.setImageResource(follower.getIsBilateralFollow() ? R.drawable.icon_follow_each : R.drawable.icon_add);
			holder.relationIcon.setOnClickListener(new FansItemClickListener(this, follower));
		}

		// The avatar is requested at avatar_size_normal pixels on each side and clipped with the
		// mask144 drawable.
		Glide.with(this.activity)
				.load(AppUtils.appendImageSize(follower.getRole().getImgPath(),
						activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
						activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
				.placeholder(R.drawable.default_avatar144)
				.centerCrop()
				.bitmapTransform(new Transformation[]{new MaskTransformation(this.activity, R.drawable.mask144)})
				.into(holder.avatar);

		return view;
	}
}
