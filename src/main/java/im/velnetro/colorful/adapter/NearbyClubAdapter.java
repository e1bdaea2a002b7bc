/*
 * Binds each LocationClub to a list row showing club name, member count, city, announcement, a
 * distance label and a masked avatar. getView reuses recycled rows through a ClubViewHolder kept
 * in the view's tag, so the findViewById lookups run only when a row is first inflated. The
 * distance label is rounded down to a 100 m step under 1000 and handed to
 * AppUtils.formatDistanceKm from 1000 up. Each call resets every view it touches, so a recycled
 * row never keeps the previous club's text.
 */
package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.LocationClub;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

public class NearbyClubAdapter extends ArrayAdapter<LocationClub> {
    /**
     * Used both for the layout inflater and as the Glide lifecycle owner for avatar loads.
     */
    private Activity activity;

    public NearbyClubAdapter(Context context, int resource, List<LocationClub> objects) {
        super(context, resource, objects);
        // The cast means the adapter must be built with an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationClub locationClub = getItem(position);
        ClubViewHolder holder;
        // A null convertView means no row is available for reuse, so a fresh one is inflated and
        // its holder is stored in the tag that the else branch reads back.
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_nearby_clubs, null);
            holder = new ClubViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            holder.membersText = (TextView) convertView.findViewById(R.id.tvMembers);
            holder.addressText = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.subjectText = (TextView) convertView.findViewById(R.id.tvSubject);
            holder.distanceText = (TextView) convertView.findViewById(R.id.tvDistance);
            convertView.setTag(holder);
        } else {
            holder = (ClubViewHolder) convertView.getTag();
        }
        Club club = locationClub.getClub();
        holder.nameText.setText(club.getClubName());
        holder.membersText.setText(club.getMemberNum() + "人");
        holder.addressText.setText(club.getLoc());
        // Three distance bands: below 100, 100 up to 999 rounded down to hundreds, and 1000 or
        // more shown in km.
        if (locationClub.getDistance() < 1000) {
            if (locationClub.getDistance() < 100) {
                holder.distanceText.setText("<100m");
            } else {
                // Drops the remainder below a hundred, e.g. 350 gives 350 / 100 = 3 after the int
                // cast, then 300, so the label is "<300m".
                holder.distanceText.setText("<" + (int) (locationClub.getDistance() / 100) * 100 + "m");
            }
        } else {
            holder.distanceText.setText("<" + AppUtils.formatDistanceKm(locationClub.getDistance()) + "km");
        }

        // TextUtils.isEmpty is true for null or "", and the view is then set to GONE so a recycled
        // row does not show an older announcement.
        if (!TextUtils.isEmpty(club.getAnnouncement())) {
            holder.subjectText.setVisibility(View.VISIBLE);
            holder.subjectText.setText(club.getAnnouncement());
        } else {
            holder.subjectText.setVisibility(View.GONE);
        }
        // This is the last write to addressText, so the row shows the city and the getLoc text set
        // above is replaced.
        holder.addressText.setText(locationClub.getCity());
        // Requests the image at avatar_size_normal pixels for both width and height via
        // AppUtils.appendImageSize, shows the default club icon while loading, then center-crops
        // and applies the mask144 shape.
        Glide.with(activity).load(AppUtils.appendImageSize(club.getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_club_icon).centerCrop()
                .bitmapTransform(new MaskTransformation(activity, R.drawable.mask144)).into(holder.avatar);

        return convertView;
    }
}
