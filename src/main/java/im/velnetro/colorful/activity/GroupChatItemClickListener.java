/*
 * Handles a tap on a group row in GroupChatListActivity. It looks up the stored conversation by
 * the row's role id and channel id, and builds a fresh conversation from the row when none is
 * stored. If the activity was opened with one of the listed share types, the conversation goes to
 * activity.confirmForward. Otherwise ChatActivity is opened for it and the list closes.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

class GroupChatItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatListActivity activity;

    GroupChatItemClickListener(GroupChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupChatListItem item = (GroupChatListItem) parent.getAdapter().getItem(position);
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(item.getRid(), item.getCid());
        // No stored conversation exists yet, so one is built from the row. It is marked as saved
        // to the contact list, has notifications on, and uses the default group name when the
        // group name is empty. It is not persisted here.
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setIsGroupSavedToContactList(true);
            conversation.setType(2);
            conversation.setAvatar(item.getGroupImgPath());
            conversation.setName(TextUtils.isEmpty(item.getGroupName()) ? item.getGroupDefaultName() : item.getGroupName());
            conversation.setRoleId(item.getRid());
            conversation.setChannelId(item.getCid());
            conversation.setIsNotify(true);
        }
        // these types forward the shared content to the picked group
        if (activity.type == 4 ||
                activity.type == 2 ||
                activity.type == 3 ||
                activity.type == 5 ||
                activity.type == 6 ||
                activity.type == 8 ||
                activity.type == 7) {
            activity.confirmForward(conversation, activity.type);

        } else {
            // ChatActivity receives from=2, the conversation type and the conversation as JSON
            // under obj. The list finishes right after, so ChatActivity takes its place.
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("type", conversation.getType());
            intent.putExtra("obj", JsonUtils.toJson(conversation));
            activity.startActivityForResult(intent, 100);
            activity.finish();

        }
    }
}
