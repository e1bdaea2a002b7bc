/*
 * Renders SearchClubActivity.clubs as list rows and reads the list on every call, so calling
 * notifyDataSetChanged after the list changes is enough to refresh it. Each row is inflated once
 * from item_my_club. Its child views are cached in a ClubViewHolder stored as the view's tag, and
 * recycled rows reuse that holder instead of looking the views up again.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.Club;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

/**
 * 设置适配器
 */
class ClubListAdapter extends BaseAdapter {

    final SearchClubActivity activity;

    ClubListAdapter(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be shown before any results exist.
        return activity.clubs == null ? 0 : activity.clubs.size();
    }

    @Override
    public Object getItem(int index) {
        return activity.clubs.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the item id.
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Club club = (Club) getItem(position);
        ClubViewHolder holder;
        if (null == convertView) {
            holder = new ClubViewHolder();
            convertView = activity.mLayoutInflater.inflate(R.layout.item_my_club, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.club_iv);
            holder.name = (TextView) convertView.findViewById(R.id.club_name_tv);
            holder.members = (TextView) convertView.findViewById(R.id.club_members_tv);
            holder.location = (TextView) convertView.findViewById(R.id.club_loc_tv);
            convertView.setTag(holder);
        } else {
            holder = (ClubViewHolder) convertView.getTag();
        }
        holder.name.setText(club.getClubName());
        holder.location.setText(club.getLoc());
        // Shows the member count followed directly by the readly_join string, with no separator.
        holder.members.setText(club.getMemberNum() + activity.getResources().getString(R.string.readly_join));
        // Requests the image sized for 60 by 60 dp and shows default_club_icon until it loads. The
        // image is then clipped with the mask180 shape.
        Glide.with(activity).load(AppUtils.appendImageSizeDp(club.getImgPath(), 60F, 60F)).placeholder(R.drawable.default_club_icon).centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask180)}).into(holder.avatar);

        return convertView;
    }
}
