/*
 * Socket reply handler that carries a SayHiBridgeHandler parent, a conversation and a list
 * position. It parses the reply body into a MessageGroupCreateResult and, on code 200 or 3007,
 * updates the conversation from it. It saves the conversation whatever the code, then has the
 * parent's activity start the chat at that position.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

class GroupCreateResultHandler implements OnDataHandler {
    final SayHiBridgeHandler parent;
    final MessageConversation conversation;
    final int position;

    GroupCreateResultHandler(SayHiBridgeHandler parent, MessageConversation conversation, int position) {
        this.parent = parent;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onData(Message message) {
        MessageGroupCreateResult groupCreateResult = (MessageGroupCreateResult) JsonUtils.fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);
        if (groupCreateResult.code == 200 || groupCreateResult.code == 3007) { //成功
            // Avatar and name are replaced only when both logo and channel_name are non-empty, so
            // a reply that lacks either keeps the old pair.
            if (!TextUtils.isEmpty(groupCreateResult.logo) && !TextUtils.isEmpty(groupCreateResult.channel_name)) {
                conversation.setAvatar(groupCreateResult.logo);
                conversation.setName(groupCreateResult.channel_name);
            }
            if (groupCreateResult.code == 3007) {
                //用户已经在群里
                conversation.setExistInChannelStatus(1);
            }
        }
        // This runs for every code, including failures, so the chat opens with whatever the
        // conversation already held.
        ConversationManager.saveConversation2(conversation);
        parent.activity.startChat(conversation, position);
    }
}
