/*
 * Handles the reply to the request that saves the current group chat to the contacts. A successful
 * reply turns the save switch on, writes a contact-group row built from the activity's
 * conversation, and marks that conversation as saved. An unsuccessful reply turns the switch back
 * off and leaves both tables unchanged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RoleGroupCreateResponse;

import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.GroupListManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class GroupChatCreateCallback extends ResponseCallback<RoleGroupCreateResponse> {

    final GroupChatSettingActivity activity;

    GroupChatCreateCallback(GroupChatSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RoleGroupCreateResponse response) {
        super.onSuccess(response);
        if(response.isSuccess()) {
            AppUtils.showToastSafe(this.activity, "已保存到通讯录");
            this.activity.setSaveContactSwitch(true);
            // 添加群聊到通讯录
            GroupChatListItem group = new GroupChatListItem();
            // The contact row copies the channel id, name, role id and avatar from the
            // conversation the activity already holds, so it matches what the settings screen
            // shows.
            group.setCid(this.activity.channelId);
            group.setGroupName(this.activity.conversation.getName());
            group.setRid(this.activity.conversation.getRoleId());
            group.setGroupImgPath(this.activity.conversation.getAvatar());
            GroupListManager.saveGroup2(group);
            // 更新conversation数据表标志位
            ConversationManager.updateConversationIsSaved2(this.activity.conversation.getRoleId(), this.activity.channelId, true);
        } else {
            this.activity.setSaveContactSwitch(false);
        }
    }

}
