/*
 * Opens a one-to-one chat requested by the event web page, which supplies the other user's uid,
 * role id, nickname and avatar. A chat with oneself is refused with a toast. Otherwise a channel
 * id is built from both sides' user and role ids. An existing conversation is reused or a new one
 * saved, and ChatActivity is started with the conversation as JSON.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.webview.JsBridgeHandler;
import im.velnetro.colorful.webview.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PrivateChatCallback implements JsBridgeHandler {
    final EventDetailActivity activity;

    PrivateChatCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsCallback callback) {
        LogUtil.d("EventDetailActivity", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject jsonInnerObject = jsonObject.optJSONObject("user");
            // Missing fields default to an empty string or 0 through the opt getters.
            String nickName = jsonInnerObject.optString("nick_name");
            String headImg = jsonInnerObject.optString("headImg");
            long uid = jsonInnerObject.optLong("uid");
            long rid = jsonInnerObject.optLong("rid");

            // Only the user id is compared, so chatting with another role of the same user is
            // refused too.
            if(uid == ColorfulApplication.getLoginUserId()){
                AppUtils.showToastSafe(activity,"不能跟自己聊天");
            }else {
                // The peer's user and role ids go first and the current user's ids second.
                String cid = ChatActivity.buildChannelId(uid, rid, ColorfulApplication.getLoginUserId(), ColorfulApplication
                        .getCurrentRole().getId());

                MessageConversation conversation = ConversationManager
                        .getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(), cid);
                if (conversation == null) {
                    conversation = new MessageConversation();
                    conversation.setChannelId(cid);
                    conversation.setRoleId(ColorfulApplication.getCurrentRole().getId());
                    conversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
                    conversation.setAvatar(headImg);
                    conversation.setName(nickName);
                    conversation.setType(1);
                    conversation.setLatestMsgTime(System.currentTimeMillis());

                    // Unlike the group path, the new conversation is saved at once with no server
                    // lookup, using the page-supplied name and avatar.
                    ConversationManager.saveConversation2(conversation);

                }
                Intent i = new Intent(activity, ChatActivity.class);
                // The whole conversation travels as a JSON string in "obj", with "from" set to 2
                // and its type, which is 1 for a newly created one.
                i.putExtra("from", 2);
                i.putExtra("type", conversation.getType());
                i.putExtra("obj", JsonUtils.toJson(conversation));
                activity.startActivity(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
