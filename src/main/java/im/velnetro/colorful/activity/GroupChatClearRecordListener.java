/*
 * When the user confirms in the dialog, clears the stored messages of the group chat shown by
 * GroupChatSettingActivity, blanks the conversation's latest-message preview, sets the activity's
 * clearMsgs flag, and then calls every listener in the activity's static refreshListeners list.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.callback.ActionListener;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class GroupChatClearRecordListener implements View.OnClickListener {

    final GroupChatSettingActivity activity;
    final TextButtonsDialog dialog;

    GroupChatClearRecordListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        DbMessageManager.clearMessageChatByChannelId2(ColorfulApplication.getCurrentRole().getId(), this.activity.channelId);
        // The message clear and the preview reset both use the current role's id with the
        // activity's channelId, so the message store and the conversation row change together.
        ConversationManager.updateConversationLatestMsg(ColorfulApplication.getCurrentRole().getId()
                , this.activity.channelId, "", 1);
        this.activity.clearMsgs = true;
        AppUtils.showToastSafe(this.activity, "清空聊天记录成功");
        // 通知刷新监听器
        if (GroupChatSettingActivity.refreshListeners != null && GroupChatSettingActivity.refreshListeners.size() > 0) {
            // Listeners run in list order on the click thread; a null or empty list is skipped.
            for (ActionListener refreshListener : GroupChatSettingActivity.refreshListeners) {
                refreshListener.onAction();
            }
        }
    }

}
