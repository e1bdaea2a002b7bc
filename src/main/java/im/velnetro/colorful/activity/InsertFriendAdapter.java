/*
 * List adapter over the activity's results roles; each row shows a role's nickname and avatar. A
 * row is inflated once and keeps its views in a RoleViewHolder stored as its tag, so a recycled
 * row only rebinds its text and image.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class InsertFriendAdapter extends BaseAdapter {

    final InsertFriendActivity activity;

    InsertFriendAdapter(InsertFriendActivity _activity) {
        activity = _activity;
    }

    @Override
	public int getCount() {
		// A null results list counts as empty instead of failing.
		return activity.results == null ? 0 : activity.results.size();
	}

    @Override
	public Object getItem(int position) {
		return activity.results.get(position);
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserRole role = activity.results.get(position);

        RoleViewHolder holder;
        if (convertView == null) {
            holder = new RoleViewHolder();

            // Because the row is inflated with a null parent, the root's layout params from the
            // XML are not applied.
            convertView = activity.mLayoutInflater.inflate(R.layout.layout_contact_linearlayout, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);

            convertView.setTag(holder);
        } else {
            holder = (RoleViewHolder) convertView.getTag();
        }

        holder.nameText.setText(role.getNickname());

        // The image URL is sized for 40 by 40 dp and the default avatar shows while it loads. The
        // picture is then center-cropped and cut to the mask120 shape.
        Glide.with(activity).load(AppUtils.appendImageSizeDp(role.getImgPath(), 40.0F, 40.0F)).placeholder(R.drawable.default_avatar120)
                .centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask120)}).into(holder.avatar);

		return convertView;
	}
}
