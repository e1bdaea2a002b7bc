/*
 * Callback for the channel info query made when a group chat is started from the activity detail
 * page. It parses the reply body into MessageGroupCreateResult and may refresh the conversation's
 * avatar, name and channel status. It then saves the conversation and asks the activity to send
 * the greeting for the stored position.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.JsonUtils;

class GroupCreateDataHandler implements OnDataHandler {
	private final TogetherChatJsHandler owner;
	private final MessageConversation conversation;
	private final int position;

	GroupCreateDataHandler(TogetherChatJsHandler togetherChatJsHandler,
			MessageConversation messageConversation, int i) {
		this.owner = togetherChatJsHandler;
		this.conversation = messageConversation;
		this.position = i;
	}

	@Override
	public void onData(MetallicaMessage.Message msg) {
		MessageGroupCreateResult createResult = (MessageGroupCreateResult) JsonUtils.fromJson(
				msg.getBodyJson().toString(),
				MessageGroupCreateResult.class);
		// Only codes 200 and 3007 change the conversation. Any other code still saves the draft as
		// built and still sends the greeting.
		if (createResult.code == 200 || createResult.code == 3007) {
			// Avatar and name are replaced only as a pair, so a reply with a logo but an empty
			// channel name keeps the poster and title set earlier.
			if (!TextUtils.isEmpty(createResult.logo)
					&& !TextUtils.isEmpty(createResult.channel_name)) {
				this.conversation.setAvatar(createResult.logo);
				this.conversation.setName(createResult.channel_name);
			}
			if (createResult.code == 3007) {
				this.conversation.setExistInChannelStatus(1);
			}
		}
		ConversationManager.saveConversation2(conversation);
		owner.activity.sendGreeting(this.conversation, this.position);
	}
}
