/*
 * Handles a web-page bridge request to open the group chat for a channel id. If the current role
 * already has a conversation for that channel, it opens at once. Otherwise a new conversation is
 * built locally and the channel info is fetched first. GroupCreateHandler then saves and opens it
 * when the reply arrives.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChatStartCallback implements JsBridgeHandler {
    final EventDetailActivity activity;

    ChatStartCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String cid = jsonObject.optString("cid");
            // optInt yields 0 when "sayhi" is absent, and the value is passed unchanged as
            // openChat's second argument.
            int sayhi = jsonObject.optInt("sayhi");
            MessageConversation conversation = ConversationManager.getConversationByChannelId2(
                    ColorfulApplication.getCurrentRole().getId(), cid);
            if (conversation == null) {
                conversation = new MessageConversation();
                conversation.setRoleId(ColorfulApplication.getCurrentRole().getId());
                // Type 2 is used here for channel chats, versus 1 for new conversations in
                // PrivateChatCallback.
                conversation.setType(2);
                conversation.setChannelId(cid);
                conversation.setIsNotify(true);
                conversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount2(ColorfulApplication.getCurrentRole().getId(), cid));
                conversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
                conversation.setLatestMsgTime(System.currentTimeMillis());
                // The event's poster and title are placeholders, which GroupCreateHandler replaces
                // when the reply carries both a logo and a channel name.
                conversation.setAvatar(activity.activityInfo.getPoster());
                conversation.setName(activity.activityInfo.getTitle());

                // The conversation is not saved here; GroupCreateHandler saves it once the reply
                // arrives, so nothing opens until then.
                ColorfulMessageService.getChannelInfo(new JSONObject().put("cid", cid), new GroupCreateHandler(this,
                        conversation, sayhi));
            } else {
                activity.openChat(conversation, sayhi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
