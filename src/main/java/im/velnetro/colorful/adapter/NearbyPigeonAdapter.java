/*
 * Binds each LocationPigeon to a row showing the sender's nickname, the message content, a
 * distance label, a relative time and a masked avatar. getView reuses rows via a PigeonViewHolder
 * in the view tag and sets every view on each call. Unlike the club and friend lists, distance has
 * only two bands: under 100 shows "<100m" and anything else goes straight to the km formatter. The
 * time comes from TimeUtils.formatTimeAgo applied to the last update time.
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
import com.velnetro.api.domain.LocationPigeon;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

public class NearbyPigeonAdapter extends ArrayAdapter<LocationPigeon> {
    private Activity activity;

    public NearbyPigeonAdapter(Context context, int resource, List<LocationPigeon> objects) {
        super(context, resource, objects);
        // The context must be an Activity or this cast throws; it is later used for inflation and
        // image loading.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationPigeon locationPigeon = getItem(position);
        PigeonViewHolder holder;
        // Builds and tags a new holder only when there is no recycled row to reuse.
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_nearby_msgbird, null);
            holder = new PigeonViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.contentText = (TextView) convertView.findViewById(R.id.tvContent);
            holder.distanceText = (TextView) convertView.findViewById(R.id.tvDistance);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (PigeonViewHolder) convertView.getTag();
        }
        holder.nameText.setText(locationPigeon.getRoles().getNickname());
        holder.contentText.setText(locationPigeon.getContent());
        // No 100 m step band here, so a distance of 450 is passed to AppUtils.formatDistanceKm and
        // shown with a km suffix.
        if (locationPigeon.getDistance() < 100) {
            holder.distanceText.setText("<100m");
        } else {
            holder.distanceText.setText("<" + AppUtils.formatDistanceKm(locationPigeon.getDistance()) + "km");
        }
        // Relative time text is derived from getLastUpdateTime rather than a fixed date format.
        holder.timeText.setText(TimeUtils.formatTimeAgo(locationPigeon.getLastUpdateTime()));
        // Sender avatar is requested at avatar_size_normal pixels, with default_avatar144 as
        // placeholder, center-cropped and masked with mask144.
        Glide.with(activity).load(AppUtils.appendImageSize(locationPigeon.getRoles().getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_avatar144).centerCrop()
                .bitmapTransform(new MaskTransformation(activity, R.drawable.mask144)).into(holder.avatar);
        return convertView;
    }

}
