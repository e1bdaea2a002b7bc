/*
 * Binds each LocationRoles to a nearby-person row showing nickname, a friend marker, sex, level,
 * distance, signature and a masked avatar. getView recycles rows through a FriendViewHolder stored
 * in the view's tag, so view lookups happen only on first inflation. Every field is set on each
 * call, including clearing the friend marker, so recycled rows never keep a previous person's
 * data. Distances under 1000 are shown in 100 m steps and larger ones in km via
 * AppUtils.formatDistanceKm.
 */
package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.LocationRoles;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

public class NearbyFriendAdapter extends ArrayAdapter<LocationRoles> {

    /**
     * Supplies the layout inflater and is the Glide lifecycle owner for avatar loads.
     */
    private Activity activity;
    private final String tag = "NearbyFriendListAdapter";

    public NearbyFriendAdapter(Context context, int resource, List<LocationRoles> objects) {
        super(context, resource, objects);
        // Requires an Activity context; another Context type makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationRoles locationRoles = getItem(position);
        FriendViewHolder holder;
        // Inflates and caches a holder only when no recycled row is passed in; otherwise the
        // holder saved in the tag is reused.
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_nearby_friend, null);
            holder = new FriendViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.friendFlag = (TextView) convertView.findViewById(R.id.tvIsFriendsFlag);
            holder.sexText = (TextView) convertView.findViewById(R.id.tvSex);
            holder.levelText = (TextView) convertView.findViewById(R.id.tvLevel);
            holder.distanceText = (TextView) convertView.findViewById(R.id.tvDistance);
            holder.signatureText = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        // getIsFriend returns a Boolean that may be null, so it is checked first to avoid a
        // NullPointerException when unboxing; null counts as not a friend.
        if (null != locationRoles.getRoles().getIsFriend() && locationRoles.getRoles().getIsFriend()) {
            holder.friendFlag.setText("(朋友)");
        } else {
            // Clearing the marker matters because a recycled row may still carry "(朋友)" from an
            // earlier friend.
            holder.friendFlag.setText("");
        }
        holder.nameText.setText(locationRoles.getRoles().getNickname());
        holder.levelText.setText(locationRoles.getRoles().getLevel() + "级");
        // Only sex code 1 gives "男"; every other value, including 0 or unknown codes, gives "女".
        holder.sexText.setText(locationRoles.getRoles().getSex() == 1 ? "男" : "女");

        // Same banding as the club list, e.g. 720 becomes 7 after the int cast and shows "<700m",
        // 80 shows "<100m", and 2500 goes to the km formatter.
        if (locationRoles.getDistance() < 1000) {
            if (locationRoles.getDistance() < 100) {
                holder.distanceText.setText("<100m");
            } else {
                holder.distanceText.setText("<" + (int) (locationRoles.getDistance() / 100) * 100 + "m");
            }
        } else {
            holder.distanceText.setText("<" + AppUtils.formatDistanceKm(locationRoles.getDistance()) + "km");
        }

        holder.signatureText.setText(locationRoles.getRoles().getSignature());
        // Loads the avatar sized to avatar_size_normal pixels, shows default_avatar144 while
        // loading, and center-crops before the mask144 transformation.
        Glide.with(activity).load(AppUtils.appendImageSize(locationRoles.getRoles().getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_avatar144).centerCrop()
                .bitmapTransform(new MaskTransformation(activity, R.drawable.mask144)).into(holder.avatar);

        return convertView;
    }
}
