package im.velnetro.colorful.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MessageGroupMembersAddResult;
import im.velnetro.colorful.util.LogUtil;

/**
 * Handles the socket reply to adding members to a group chat. Message 0 goes to the activity
 * handler first, which ContactsChooseHandler uses to hide progress and re-enable confirm, whether
 * or not the add succeeded. With code 200 the parsed result is returned under "obj" with result
 * code 100 and the chooser closes. Any other code leaves the chooser open.
 */
class ContactsAddMembersHandler implements OnDataHandler {

    private final ContactsChooseActivity activity;

    ContactsAddMembersHandler(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        activity.handler.sendEmptyMessage(0);
        LogUtil.log("addMembers", message.getBodyJson().toString());
        Gson gson = new Gson();
        MessageGroupMembersAddResult obj = gson.fromJson(message.getBodyJson()
                .toString(), MessageGroupMembersAddResult.class);
        if (obj.code == 200) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("obj", obj);
            // The caller must check for result code 100, not RESULT_OK, to get the added members.
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
