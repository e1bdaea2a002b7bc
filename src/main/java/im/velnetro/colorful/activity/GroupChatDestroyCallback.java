/*
 * Handles the reply to the request that removes the current group chat from the contacts,
 * mirroring GroupChatCreateCallback. A successful reply turns the switch off, deletes the
 * contact-group row by channel id and clears the conversation's saved flag. An unsuccessful reply
 * turns the switch back on because the group is still saved.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RoleGroupDestroyResponse;

import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.GroupListManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class GroupChatDestroyCallback extends ResponseCallback<RoleGroupDestroyResponse> {

    final GroupChatSettingActivity activity;

    GroupChatDestroyCallback(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RoleGroupDestroyResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(this.activity, "已从通讯录中移出");
            this.activity.setSaveContactSwitch(false);
            // 从通讯录移除这个群聊
            GroupListManager.deleteGroup2(this.activity.channelId);
            ConversationManager.updateConversationIsSaved2(this.activity.conversation.getRoleId(), this.activity.channelId, false);
        } else {
            this.activity.setSaveContactSwitch(true);
        }
    }

}
