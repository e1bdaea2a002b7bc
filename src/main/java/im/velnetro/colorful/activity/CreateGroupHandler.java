package im.velnetro.colorful.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageGroupCreateResult;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

/**
 * Handles the socket reply to creating a group chat from the chosen contacts. Message 0 is sent to
 * the activity handler first, so progress is hidden and confirm re-enabled. Code 403 sends the
 * user to the login screen. Code 200 names the group after the members, saves a group conversation
 * and opens it in ChatActivity, closing the chooser. Any other code only leaves the chooser usable
 * again.
 */
class CreateGroupHandler implements OnDataHandler {

    private final ContactsChooseActivity activity;
    private final List contacts;

    CreateGroupHandler(ContactsChooseActivity activity, List contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        activity.handler.sendEmptyMessage(0);
        LogUtil.log("create_group_result", message.getBodyJson().toString());
        Gson gson = new Gson();
        MessageGroupCreateResult obj = gson.fromJson(message.getBodyJson().toString
                (), MessageGroupCreateResult.class);
        if (obj.code == 403) {
            Intent intent_login = new Intent();
            activity.startActivityWithNormalAnimation(activity,LoginActivity.class, intent_login);
        } else if (obj.code == 200) {
            //群聊名字
            obj.channel_name = "";
            // Nicknames are joined with the Chinese enumeration comma, leaving the current role
            // out. With contacts A, B and self, the name becomes "A、B、" before trimming.
            for (int i = 0; i < contacts.size(); i++) {
                Contact model = (Contact) contacts.get(i);
                //不需要添加自己
                if (model.getId() != ColorfulApplication.getCurrentRole().getId().longValue()) {
                    obj.channel_name = obj.channel_name + model.getNickename() + "、";
                }
            }
            //去除最后的'、'
            obj.channel_name = obj.channel_name.substring(0, obj.channel_name.length() - 1);
            // The conversation is saved before ChatActivity opens, so the chat list already
            // contains it.
            MessageConversation msgItem = new MessageConversation();
            msgItem.setRoleId(ColorfulApplication.getCurrentRole().getId());
            msgItem.setAvatar(obj.logo);
            msgItem.setChannelId(obj.id);
            msgItem.setType(2); //群聊会话
            msgItem.setName(obj.channel_name);
            msgItem.setIsNotify(true);
            ConversationManager.saveConversation2(msgItem);
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("obj", obj);
            // ChatActivity receives the result as "obj", with from 3 and type 2 for a group chat.
            intent.putExtra("from", 3);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
