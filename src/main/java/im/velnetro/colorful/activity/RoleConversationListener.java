/*
 * Click handler that builds a conversation record between the user's role in the scanned role's
 * interest and the scanned role. It saves that record, then opens the chat with the record
 * serialized as JSON and closes the scan screen. Unlike the contact-based chat listener, it passes
 * a stored conversation instead of a contact.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

class RoleConversationListener implements View.OnClickListener {

    final ScanRoleInfoActivity activity;

    RoleConversationListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finds the user's own role in the scanned role's interest; its id feeds both the channel
        // id and the saved roleId.
        long curRoleId = ColorfulApplication.findRoleIdByInterestId(activity.scanInfo.getInterestId());
        // The channel id combines the other side's user id and role id with the logged-in user id
        // and that own role id.
        String channelId = ChatActivity.buildChannelId(activity.scanInfo.getUid(), activity.scanInfo.getId(),
                ColorfulApplication.getLoginUserId(), curRoleId);
        MessageConversation conversation = new MessageConversation();
        conversation.setChannelId(channelId);
        conversation.setRoleId(curRoleId);
        conversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
        conversation.setAvatar(activity.scanInfo.getImgPath());
        conversation.setName(activity.scanInfo.getNickname());
        conversation.setType(1);
        conversation.setLatestMsgTime(System.currentTimeMillis());
        // The record is saved before the chat screen is started.
        ConversationManager.saveConversation2(conversation);

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        // The conversation travels as a JSON string under obj, and from 2 marks this entry point.
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        activity.startActivity(intent);
        activity.finish();
    }
}
