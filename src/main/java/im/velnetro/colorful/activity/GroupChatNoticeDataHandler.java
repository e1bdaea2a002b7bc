/*
 * Passes the body of a socket message, as a JSON string, to GroupChatSettingActivity.loadGroupInfo
 * with the flag set to true, so the group details are reloaded from that reply.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.OnDataHandler;

class GroupChatNoticeDataHandler implements OnDataHandler {

    final GroupChatSettingActivity activity;

    GroupChatNoticeDataHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Message message) {
        this.activity.loadGroupInfo(message.getBodyJson().toString(), true);
    }

}
