/*
 * Handles the reply that checks whether the current group is already saved to the contacts, and
 * keeps the conversation's saved flag and the on-screen switch in step. The group counts as saved
 * only when the reply succeeds, contains a group, and that group's cid equals the activity's
 * channelId. A failed reply, no group, or a different cid all mark it as not saved.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.RoleGroup;
import com.velnetro.api.response.RoleGroupSelectResponse;

import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.network.ResponseCallback;

class GroupChatSelectCallback extends ResponseCallback<RoleGroupSelectResponse> {

    final GroupChatSettingActivity activity;

    GroupChatSelectCallback(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RoleGroupSelectResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            RoleGroup rel = response.getGroup();
            if (rel != null && this.activity.channelId.equals(rel.getCid())) {
                // 该群聊已保存到通讯录
                ConversationManager.updateConversationIsSaved2(this.activity.conversation.getRoleId(), this.activity.channelId, true);
                this.activity.setSaveContactSwitch(true);
            } else {
                ConversationManager.updateConversationIsSaved2(this.activity.conversation.getRoleId(), this.activity.channelId, false);
                this.activity.setSaveContactSwitch(false);
            }
        } else {
            ConversationManager.updateConversationIsSaved2(this.activity.conversation.getRoleId(), this.activity.channelId, false);
            this.activity.setSaveContactSwitch(false);
        }
    }

}
