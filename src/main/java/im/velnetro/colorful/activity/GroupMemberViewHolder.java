/*
 * Per-cell view references (avatar, name, badge) for the group setting member list, tied to its
 * activity.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupMemberViewHolder {

    final GroupChatSettingActivity activity;
    ImageView avatar;
    TextView nameText;
    ImageView badge;

    GroupMemberViewHolder(GroupChatSettingActivity _activity) {
        activity = _activity;
    }
}
