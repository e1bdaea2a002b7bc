/*
 * Finishes opening a new channel chat once the channel info reply arrives. The reply fills in the
 * conversation's avatar, name and membership status. The conversation is then saved and the chat
 * opened with the type chosen by ChatStartCallback.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

class GroupCreateHandler implements OnDataHandler {
    final ChatStartCallback parent;
    final MessageConversation conversation;
    final int type;

    GroupCreateHandler(ChatStartCallback parent, MessageConversation conversation, int type) {
        this.parent = parent;
        this.conversation = conversation;
        this.type = type;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        MessageGroupCreateResult groupCreateResult = JsonUtils.fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);
        // Codes 200 and 3007 both count as usable replies, and any other code keeps the
        // placeholder poster and title.
        if (groupCreateResult.code == 200 || groupCreateResult.code == 3007) {
            // The logo and name replace the placeholders only together, so a reply missing either
            // one keeps both placeholders.
            if (!TextUtils.isEmpty(groupCreateResult.logo) && !TextUtils.isEmpty(groupCreateResult.channel_name)) {
                conversation.setAvatar(groupCreateResult.logo);
                conversation.setName(groupCreateResult.channel_name);
            }

            if (groupCreateResult.code == 3007) {
                conversation.setExistInChannelStatus(1);
            }
        }
        // The save and open run for any reply code, so the chat opens even when the code is
        // neither 200 nor 3007.
        ConversationManager.saveConversation2(conversation);
        parent.activity.openChat(conversation, type);
    }
}
