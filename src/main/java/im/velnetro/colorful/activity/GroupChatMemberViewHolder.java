/*
 * Holds the avatar and name views of one member row, so GroupChatMemberAdapter can rebind a
 * recycled row without looking the views up again.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupChatMemberViewHolder {

    final GroupChatMemberListActivity activity;
    ImageView avatarView;
    TextView nameView;

    GroupChatMemberViewHolder(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

}
