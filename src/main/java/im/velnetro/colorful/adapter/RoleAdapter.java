/*
 * List adapter that shows a user's existing roles, one row each with a nickname, a sex label and
 * an avatar. Rows cache a RoleHolder in their tag, and each bind starts a Glide load that crops
 * the avatar and applies a mask shape.
 */
package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;

public class RoleAdapter extends BaseAdapter{
	
	private ArrayList<UserRole> roles;
	private LayoutInflater inflater;
	private Activity activity;

	public RoleAdapter(Activity activity,ArrayList<UserRole> roles){
		this.activity = activity;
		// The inflater comes from the application context, while the Glide load below is tied to
		// the activity.
		inflater = LayoutInflater.from(ColorfulApplication.getAppContext());
		this.roles = roles;
	}
	
	private RoleHolder getHolder(View convertView) {
		RoleHolder holder = (RoleHolder) convertView.getTag();
		if (holder == null) {
			holder = new RoleHolder(this,convertView);
			convertView.setTag(holder);
		}
		return holder;
	}
	
	@Override
	public int getCount() {
		// roles is used directly, so it must not be null.
		return roles.size();
	}

	@Override
	public Object getItem(int position) {
		return roles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_choose_existing_roles, null);
		}
		
		RoleHolder holder = getHolder(convertView);

		final UserRole p = (UserRole)roles.get(position);
		holder.nickname.setText(p.getNickname());
		// Sex 1 shows 男, and every other value, including 0, shows 女.
		holder.sex.setText(p.getSex() == 1 ? "男" : "女");

		// The avatar URL is passed to AppUtils.appendImageSize with the avatar_size_normal
		// dimension in pixels as both width and height. The default avatar shows while loading,
		// then the image is centre-cropped and masked with mask144.
		Glide.with(activity)
			.load(AppUtils.appendImageSize(p.getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
			.placeholder(R.drawable.default_avatar144)
			.centerCrop()
			.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
			.into(holder.avatar);

		return convertView;
	}

}
