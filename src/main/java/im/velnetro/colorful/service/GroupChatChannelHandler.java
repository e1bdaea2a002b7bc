package im.velnetro.colorful.service;

import android.text.TextUtils;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

/**
 * 收到还没有会话的群聊消息：取得群信息后创建会话，再按普通群聊消息保存
 */
final class GroupChatChannelHandler implements OnDataHandler {
    final MessageObj message;
    final boolean mentioned;
    final boolean saveNotify;

    GroupChatChannelHandler(MessageObj message, boolean mentioned, boolean saveNotify) {
        this.message = message;
        this.mentioned = mentioned;
        this.saveNotify = saveNotify;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        MessageGroupCreateResult result = (MessageGroupCreateResult) JsonUtils.fromJson(data.getBodyJson().toString(), MessageGroupCreateResult.class);
        if (result == null || result.code != 200) {
            return;
        }
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(message.myRoleId, message.content.cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setAvatar(result.logo);
            conversation.setRoleId(message.myRoleId);
            conversation.setType(message.scope);
            conversation.setChannelId(message.content.cid);
            conversation.setIsNotify(true);
            conversation.setUnreadNumber(0);
            conversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
            if (TextUtils.isEmpty(result.channel_name) && result.members != null) {
                // 群名称为空，则以群成员名拼接群名称
                String name = "";
                for (int i = 0; i < result.members.size(); i++) {
                    if (result.members.get(i).uid != ColorfulApplication.getLoginUserId().longValue()) {
                        name = name + result.members.get(i).nick_name + "、";
                    }
                }
                conversation.setName(name.length() > 0 ? name.substring(0, name.length() - 1) : name);
            } else {
                conversation.setName(result.channel_name);
            }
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
