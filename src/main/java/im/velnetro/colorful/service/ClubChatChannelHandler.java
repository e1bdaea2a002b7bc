package im.velnetro.colorful.service;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageClubInfo;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

/**
 * 收到还没有会话的俱乐部消息：取得俱乐部信息后创建会话，再按普通俱乐部消息保存
 */
final class ClubChatChannelHandler implements OnDataHandler {
    final MessageObj message;
    final boolean mentioned;
    final boolean saveNotify;

    ClubChatChannelHandler(MessageObj message, boolean mentioned, boolean saveNotify) {
        this.message = message;
        this.mentioned = mentioned;
        this.saveNotify = saveNotify;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        MessageClubInfo info = (MessageClubInfo) JsonUtils.fromJson(data.getBodyJson().toString(), MessageClubInfo.class);
        if (info == null || info.code != 200) {
            return;
        }
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(message.myRoleId, message.content.cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setAvatar(info.logo);
            conversation.setRoleId(message.myRoleId);
            conversation.setType(message.scope);
            conversation.setChannelId(message.content.cid);
            conversation.setName(info.channel_name);
            conversation.setIsNotify(true);
            conversation.setUnreadNumber(0);
            conversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
            ConversationManager.saveConversation2(conversation);
        }
        if (mentioned) {
            if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + message.id);
            } else {
                conversation.setAtMsgIdList(String.valueOf(message.id));
            }
        }
        ColorfulMessageService.storeMessageWithUnread(message, conversation, saveNotify, mentioned,
                conversation.getUnreadNumber() + 1);
        ColorfulMessageService.notifyRefreshListeners();
    }
}
