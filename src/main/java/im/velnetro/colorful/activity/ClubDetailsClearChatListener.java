/*
 * Confirms clearing a club's chat. It closes the dialog, deletes the stored messages for the
 * current role and the activity's channel, and blanks the conversation's latest message. It also
 * sets the activity's clearMsgs flag and shows a toast. If the conversation id is not -1, every
 * registered MessageSyncListener is then told the conversation changed.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.callback.ListenerRegistry;
import im.velnetro.colorful.callback.MessageSyncListener;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClubDetailsClearChatListener implements View.OnClickListener {
    final ClubDetailsActivity activity;
    final TextButtonsDialog dialog;

    ClubDetailsClearChatListener(ClubDetailsActivity clubDetailsActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = clubDetailsActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        DbMessageManager.clearMessageChatByChannelId2(ColorfulApplication.getCurrentRole().getId().longValue(), this.activity.channelId);
        // The latest-message text is emptied after the messages are deleted, so the conversation
        // no longer shows a preview of a removed message.
        ConversationManager.updateConversationLatestMsg(ColorfulApplication.getCurrentRole().getId().longValue(), this.activity.channelId, "", 1);
        this.activity.clearMsgs = true;
        AppUtils.showToastSafe(this.activity, "清空聊天记录成功");
        // With id -1, the stored data is still cleared, but no MessageSyncListener is told about
        // it.
        if (this.activity.conversation.getId().longValue() != -1) {
            for (MessageSyncListener messageSyncListener : ListenerRegistry.getInstance().getListeners()) {
                messageSyncListener.onConversationChanged(this.activity.conversation);
            }
        }
    }
}
