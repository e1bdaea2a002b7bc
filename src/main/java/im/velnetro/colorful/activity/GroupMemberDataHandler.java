/*
 * Socket reply handler that passes the raw JSON body of a reply to
 * GroupChatMemberListActivity.postSearchResults with true. It does no parsing itself.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.OnDataHandler;

class GroupMemberDataHandler implements OnDataHandler {
    final GroupChatMemberListActivity activity;

    GroupMemberDataHandler(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Message message) {
        activity.postSearchResults(message.getBodyJson().toString(), true);
    }
}
