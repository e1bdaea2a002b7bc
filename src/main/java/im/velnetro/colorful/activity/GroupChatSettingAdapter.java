/*
 * Adapter for the member grid on the group settings screen. Besides real members, the list holds
 * marker entries: uid -100 draws an add tile and uid -200 a remove tile, both with local images
 * and no badge. Each bind attaches a new GroupMemberClickListener for that entry. A real member
 * shows the ivKick badge when its isShowKikedIcon flag is true.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.GroupChatMember;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.List;

class GroupChatSettingAdapter extends ArrayAdapter<GroupChatMember> {

    final GroupChatSettingActivity activity;

    public GroupChatSettingAdapter(GroupChatSettingActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position at or past the end is clamped to the last item: with 5 items, position 5
        // binds item 4.
        final GroupChatMember groupChatMember = this.getItem(position >= this.getCount() ? this.getCount() - 1 : position);
        GroupMemberViewHolder holder;
        if (convertView == null) {
            // 新建
            convertView = activity.mLayoutInflater.inflate(R.layout.item_group_setting_avatar, null);
            holder = new GroupMemberViewHolder(activity);
            convertView.setTag(holder);

            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.badge = (ImageView) convertView.findViewById(R.id.ivKick);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
        } else {
            // 复用
            holder = (GroupMemberViewHolder) convertView.getTag();
        }
        // The remove tile is hidden only when the create result is known and its master is not the
        // logged-in user; while createResult is null the tile stays visible.
        if ((groupChatMember.uid == -200)
                && activity.createResult != null
                && activity.createResult.master != ColorfulApplication.getLoginUserId()) {

            convertView.setVisibility(View.GONE);
        } else {
            // Visibility is reset here because a recycled row may have been hidden when it last
            // showed the remove tile.
            convertView.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled row never keeps the click target
        // of its previous item.
        convertView.setOnClickListener(new GroupMemberClickListener(this, groupChatMember));

        holder.nameText.setText(groupChatMember.nick_name);
        if (groupChatMember.uid == -100) {
            // 添加成员
            Glide.with(activity)
                    .load("")
                    .placeholder(this.activity.getResources().getDrawable(R.drawable.app_panel_add_icon))
                    .into(holder.avatar);
            holder.badge.setVisibility(View.GONE);
        } else if (groupChatMember.uid == -200) {
            // 删除成员
            Glide.with(activity)
                    .load("")
                    .placeholder(this.activity.getResources().getDrawable(R.drawable.abc_ic_clear_normal))
                    .into(holder.avatar);
            holder.badge.setVisibility(View.GONE);
        } else {
            // A real member's avatar URL is sized to the normal avatar dimension on both sides,
            // then cropped to fill and masked.
            Glide.with(activity)
                    .load(AppUtils.appendImageSize(groupChatMember.avatar,
                            this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                            this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                    .placeholder(R.drawable.default_avatar144)
                    .centerCrop()
                    .bitmapTransform(new MaskTransformation(this.activity, R.drawable.mask144))
                    .into(holder.avatar);
            // isShowKikedIcon is a nullable Boolean; null counts as false and hides the badge.
            if (groupChatMember.isShowKikedIcon != null && groupChatMember.isShowKikedIcon) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

}
