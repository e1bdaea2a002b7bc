/*
 * Bridge handler called when the detail web page asks to chat with a user. It reads the nickname,
 * avatar, user id and role id from the "user" object and refuses a chat with the logged-in user.
 * It then derives the channel id and finds the conversation, or creates and saves one. Finally it
 * opens ChatActivity with the conversation serialized as JSON.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

class UserProfileChatJsHandler implements JsBridgeHandler {
	private final TogatherDetailActivity activity;

	UserProfileChatJsHandler(TogatherDetailActivity togatherDetailActivity) {
		this.activity = togatherDetailActivity;
	}

	@Override
	public void handle(String s, JsCallback jsCallback) {
		LogUtil.log("TogetherDetailActivity", s);
		try {
			JSONObject jsonObject = new JSONObject(s);
			jsonObject = jsonObject.optJSONObject("user");
			String nickName = jsonObject.optString("nick_name");
			String heads = jsonObject.optString("headImg");
			long userId = jsonObject.optLong("uid");
			long roleId = jsonObject.optLong("rid");

			// Only the user id is compared, so any role of the logged-in account is refused.
			if (userId == ColorfulApplication.getLoginUserId()
					.longValue()) {
				AppUtils.showToastSafe(this.activity, "不能跟自己聊天");
				return;
			}
			// The other user and role come first in the arguments, then the logged-in user and
			// current role.
			String buildChannelId = ChatActivity.buildChannelId(userId,
					roleId, ColorfulApplication.getLoginUserId()
							.longValue(), ColorfulApplication
							.getCurrentRole().getId()
							.longValue());
            MessageConversation conversation = ConversationManager
					.getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(),
                                                 buildChannelId);
            // A new conversation is saved before the chat opens, so ChatActivity receives one that
            // is already stored for the current role.
            if (conversation == null) {
				conversation = new MessageConversation();
				conversation.setChannelId(buildChannelId);
				conversation
						.setRoleId(ColorfulApplication
								.getCurrentRole().getId());
				conversation
						.setReceiveRoleId(ColorfulApplication
								.getCurrentRole().getId());
				conversation.setAvatar(heads);
				conversation.setName(nickName);
				conversation.setType(1);
                             conversation.setLatestMsgTime(System.currentTimeMillis());
                             ConversationManager.saveConversation2(conversation);
            }
			Intent intent = new Intent(this.activity,
					ChatActivity.class);
			intent.putExtra("from", 2);
			// The type is read from the conversation, so an existing conversation passes its
			// stored type rather than 1.
			intent.putExtra("type", conversation.getType());
			intent.putExtra("obj", JsonUtils.toJson(conversation));
			this.activity.startActivity(intent);
		} catch (JSONException e) {
			// A malformed payload is only printed; no chat opens and no toast is shown.
			e.printStackTrace();
		}
	}
}
