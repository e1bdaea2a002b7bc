/*
 * Adapter for the member list in GroupChatMemberListActivity: each row shows a member's avatar and
 * nickname. Rows are recycled through a GroupChatMemberViewHolder kept in the row's tag. A member
 * with uid -1 gets a fixed local image instead of a network avatar. Every other member's avatar
 * URL is sized to the normal avatar dimension and drawn through a mask.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

class GroupChatMemberAdapter extends ArrayAdapter<GroupChatMember> {

    final GroupChatMemberListActivity activity;

    /**
     * The list goes straight to ArrayAdapter, so getItem and getCount read it; the activity
     * supplies the inflater and the resources.
     */
    public GroupChatMemberAdapter(GroupChatMemberListActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupChatMember member = getItem(position);
        GroupChatMemberViewHolder holder;
        // Views are looked up only when a row is first inflated; a reused row gets its holder back
        // from the tag.
        if(convertView == null) {
            convertView = this.activity.mLayoutInflater.inflate(R.layout.item_group_chat_member_list, null);
            holder = new GroupChatMemberViewHolder(this.activity);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (GroupChatMemberViewHolder) convertView.getTag();
        }
        if(member.uid == -1) {
            // Loading an empty string leaves the placeholder on screen, so this entry always shows
            // the fixed drawable.
            Glide.with(this.activity)
                    .load("")
                    .placeholder(this.activity.getResources().getDrawable(R.drawable.at_all_avatar))
                    .into(holder.avatarView);
        } else {
            // Width and height are both the normal avatar size in pixels, so the requested image
            // is square.
            Glide.with(this.activity)
                    .load(AppUtils.appendImageSizeWithStyle(member.avatar,
                            this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                            this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), true))
                    .placeholder(R.drawable.default_avatar144)
                    .centerCrop()
                    .bitmapTransform(new MaskTransformation(this.activity, R.drawable.mask144))
                    .into(holder.avatarView);
        }
        holder.nameView.setText(member.nick_name);
        return convertView;
    }

}
