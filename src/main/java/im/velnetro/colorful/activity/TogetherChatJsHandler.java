/*
 * Bridge handler called by the activity detail web page to start a group chat greeting. It parses
 * the JSON for the channel id and greeting position, then looks up the current role's conversation
 * for that channel. If one exists, the greeting is sent at once. Otherwise it builds a group
 * conversation from the page's poster and title and queries channel info, leaving the save and the
 * greeting to GroupCreateDataHandler.
 */
package im.velnetro.colorful.activity;

import org.json.JSONException;
import org.json.JSONObject;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

class TogetherChatJsHandler implements JsBridgeHandler {
	final TogatherDetailActivity activity;

	TogetherChatJsHandler(TogatherDetailActivity togatherDetailActivity) {
		this.activity = togatherDetailActivity;
	}

	@Override
	public void handle(String s, JsCallback jsCallback) {
		try {
			JSONObject jsonObject = new JSONObject(s);
			String cid = jsonObject.optString("cid");
			// optInt gives 0 when "sayhi" is missing, so the greeting then uses position 0.
			int position = jsonObject.optInt("sayhi");
			MessageConversation messageConversation = ConversationManager
					.getConversationByChannelId2(
							ColorfulApplication.getCurrentRole().getId(), cid);
			if (messageConversation == null) {
				messageConversation = new MessageConversation();
				messageConversation.setRoleId(ColorfulApplication
						.getCurrentRole().getId());
				messageConversation
						.setType(2);
				messageConversation.setChannelId(cid);
				messageConversation.setIsNotify(true);
				// The unread count comes from messages already stored for this role and channel.
				messageConversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount2(
						ColorfulApplication.getCurrentRole().getId(), cid));
				messageConversation.setReceiveRoleId(ColorfulApplication
						.getCurrentRole().getId());
				messageConversation.setLatestMsgTime(System.currentTimeMillis());
				messageConversation.setAvatar(activity.activityInfo.getPoster());
				messageConversation.setName(activity.activityInfo.getTitle());
				GroupCreateDataHandler dataHandler = new GroupCreateDataHandler(
						this, messageConversation, position);
				ColorfulMessageService.getChannelInfo(new JSONObject()
						.put("cid", cid), dataHandler);
				// Returning here stops the greeting from firing before the channel reply arrives;
				// the data handler sends it instead.
				return;
			}
			this.activity.sendGreeting(messageConversation, position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
