/*
 * Builds the club member list rows from the activity's pendingMembers, which hold either the full
 * list or the current search results. Rows reuse a MemberViewHolder kept in the view tag. Each row
 * gets a masked avatar, the nickname, a section label and a kick button. The label depends on the
 * member's club role and the row above. The button's tag is the member, its clicks go to the
 * activity, and clubType decides whether it shows.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class ClubMembersAdapter extends BaseAdapter {
    final ClubMembersActivity activity;

    ClubMembersAdapter(ClubMembersActivity clubMembersActivity) {
        this.activity = clubMembersActivity;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return this.activity.pendingMembers == null ? 0 : this.activity.pendingMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.pendingMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        ClubMember member = (ClubMember) this.activity.pendingMembers.get(position);
        UserRole u = member.getRole();
        // Views are recycled, so every field below is set again on each bind, including the kick
        // button's visibility, tag and listener.
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = this.activity.mLayoutInflater.inflate(R.layout.club_member_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.subtitle = (TextView) convertView.findViewById(R.id.role_type_tv);
            holder.time = (TextView) convertView.findViewById(R.id.kick_tv);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        holder.name.setText(u.getNickname());
        Glide.with(this.activity).load(AppUtils.appendImageSize(u.getImgPath(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small))).placeholder(R.drawable.default_avatar120).centerCrop().bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(this.activity, R.drawable.mask120)}).into(holder.avatar);
        // Club role 1 gets the creator label. Any other role gets the member label only on the
        // first row or right after a creator row, so the label heads the members section. For
        // example, with roles [1, 2, 2], row 1 shows the member label and row 2 hides it.
        if (member.getClubRole().intValue() == 1) {
            holder.subtitle.setText("俱乐部创建者");
            holder.subtitle.setVisibility(0);
        } else if (member.getClubRole().intValue() == 1 || !(position == 0 || ((ClubMember) this.activity.pendingMembers.get(position - 1)).getClubRole().intValue() == 1)) {
            holder.subtitle.setVisibility(8);
        } else {
            holder.subtitle.setText("俱乐部成员");
            holder.subtitle.setVisibility(0);
        }
        holder.time.setVisibility(0);
        holder.time.setTag(member);
        holder.time.setOnClickListener(this.activity);
        // Only clubType 1 shows the kick button, and only for roles 2 and 3; creators hide it.
        // Types 2 to 4 hide it on every row. Other types or roles leave it visible without setting
        // its text.
        switch (this.activity.clubType) {
            case 1:
                switch (member.getClubRole().intValue()) {
                    case 1:
                        holder.time.setVisibility(8);
                        break;
                    case 2:
                    case 3:
                        holder.time.setText(R.string.kick_out);
                        break;
                }
                break;
            case 2:
                holder.time.setVisibility(8);
                break;
            case 3:
                holder.time.setVisibility(8);
                break;
            case 4:
                holder.time.setVisibility(8);
                break;
        }
        return convertView;
    }
}
