/*
 * Handles the socket reply to a kick request sent by GroupMemberClickListener. It reports the
 * outcome to the activity's resultHandler: message 2 on success, 100 on failure.
 */
package im.velnetro.colorful.activity;

import android.os.Message;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.util.LogUtil;

class KickMemberHandler implements OnDataHandler {

    final GroupMemberClickListener listener;

    KickMemberHandler(GroupMemberClickListener _listener) {
        listener = _listener;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        LogUtil.log("kickChannel", message.getBodyJson().toString());
        // optInt yields 0 when "code" is absent, so a reply without a code counts as a failure.
        // Only code 200 removes the member from the list.
        if (message.getBodyJson().optInt("code") == 200) {
            listener.adapter.activity.members.remove(listener.member);

            Message msg = new Message();
            msg.what = 2;
            listener.adapter.activity.resultHandler.sendMessage(msg);
        } else {
            listener.adapter.activity.resultHandler.sendEmptyMessage(100);
        }
    }
}
