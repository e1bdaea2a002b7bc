/*
 * Receives a message from the page's JavaScript through the bridge, reads a user from its JSON,
 * finds or creates the local conversation with that user for the current role, and opens
 * ChatActivity on it. The conversation is keyed by a channel id built from both sides' user and
 * role ids, so a repeat request reuses the stored row instead of adding another. JSON that cannot
 * be parsed, or that has no "user" object, only prints a stack trace and opens nothing.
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

class ActivityDetailJsHandler implements JsBridgeHandler {

    final ActivityDetailActivity activity;

    ActivityDetailJsHandler(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsMessage(String data, JsCallback callback) {
        LogUtil.log("ActivityDetailActivity", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject user = jsonObject.getJSONObject("user");
            // The opt getters do not throw: a missing name or image yields an empty string and a
            // missing uid or rid yields 0, and these defaults flow into the channel id and any new
            // conversation.
            String nickName = user.optString("nick_name");
            String headImg = user.optString("headImg");
            long uid = user.optLong("uid");
            long rid = user.optLong("rid");

            // Opening a chat with the logged-in user's own id is refused with a toast before
            // anything is stored.
            if (uid == ColorfulApplication.getLoginUserId()) {
                AppUtils.showToastSafe(this.activity, "不能跟自己聊天");
                return;
            }

            final String channelId = ChatActivity.buildChannelId(uid, rid, ColorfulApplication.getLoginUserId(), ColorfulApplication.getCurrentRole().getId());
            MessageConversation conversation = ConversationManager.getConversationByChannelId2(ColorfulApplication.getCurrentRole().getId(), channelId);
            // A new conversation is saved before the intent is built, so ChatActivity receives a
            // row that exists locally; its latest-message time starts at the current time.
            if (conversation == null) {
                conversation = new MessageConversation();
                conversation.setChannelId(channelId);
                conversation.setRoleId(ColorfulApplication.getCurrentRole().getId());
                conversation.setReceiveRoleId(ColorfulApplication.getCurrentRole().getId());
                conversation.setAvatar(headImg);
                conversation.setName(nickName);
                conversation.setType(1);
                conversation.setLatestMsgTime(System.currentTimeMillis());
                ConversationManager.saveConversation2(conversation);
            }

            Intent intent = new Intent(this.activity, ChatActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("type", conversation.getType());
            // The whole conversation travels as JSON under "obj", with its type also sent as a
            // separate extra.
            intent.putExtra("obj", JsonUtils.toJson(conversation));
            this.activity.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
