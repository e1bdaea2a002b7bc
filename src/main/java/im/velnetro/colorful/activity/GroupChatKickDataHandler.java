/*
 * Handles the socket reply logged as kickChannel for the group channel. A body code of 200 or 3007
 * counts as done: the activity's quitGroup flag is set, its refreshHandler gets message 0, and the
 * group's contact row and stored messages for the current role are deleted. Any other code sends
 * message 1 and deletes nothing.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.db.manager.GroupListManager;
import im.velnetro.colorful.util.LogUtil;

class GroupChatKickDataHandler implements OnDataHandler {

    final GroupChatSettingActivity activity;

    GroupChatKickDataHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        LogUtil.log("kickChannel", message.getBodyJson().toString());
        if (message.getBodyJson().optInt("code") == 200 || message.getBodyJson().optInt("code") == 3007) {
            this.activity.quitGroup = true;
            this.activity.refreshHandler.sendEmptyMessage(0);
            // 删除通讯录里的群聊
            GroupListManager.deleteGroup2(this.activity.channelId);
            DbMessageManager.clearMessageChatByChannelId2(ColorfulApplication.getCurrentRole().getId(), this.activity.channelId);
        } else {
            this.activity.refreshHandler.sendEmptyMessage(1);
        }
    }

}
