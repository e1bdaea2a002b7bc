/*
 * Runs once the connection to the messaging server is established. A 200 reply passes any
 * non-empty "unReadMsg" array to ColorfulMessageService.handleOfflineMessages, and a 403 reply
 * logs the user out. After that, in every case, each message still waiting in the
 * MessageQueueManager queue is sent again. A SendResultHandler bound to that queue entry handles
 * each reply.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnConnectedHandler;

import im.velnetro.colorful.bean.MsgQueueObj;
import im.velnetro.colorful.queue.MessageQueueManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

import org.json.JSONArray;

final class OfflineMessageHandler implements OnConnectedHandler {
    @Override
    public void connected(MetallicaMessage.Message data) {
        LogUtil.log("mm", "通迅服务连接成功！");
        LogUtil.log("offlineMessageHandler", String.valueOf(data.getBodyJson()));
        // A null body skips the offline handling but not the resend below.
        if (data.getBodyJson() != null) {
            if (data.getBodyJson().optInt("code") == 200) {
                JSONArray offlineArray = data.getBodyJson().optJSONArray("unReadMsg");
                if (offlineArray != null && offlineArray.length() > 0) {
                    LogUtil.log("ColorfulMessageService", "offlineArray size() is " + offlineArray.length());
                    ColorfulMessageService.handleOfflineMessages(offlineArray);
                }
            } else if (data.getBodyJson().optInt("code") == 403) {
                LogUtil.log("ColorfulMessageService", "onOfflineMessageHandler-->403");
                AppUtils.logout();
            }
        }

        // 重发队列里的消息
        List<MsgQueueObj> messages = MessageQueueManager.getInstance().getMessages();
        // The resend sits outside the code checks, so it also runs after a 403 logout or a null
        // body.
        if (messages != null && messages.size() > 0)
        {
            for (MsgQueueObj queueObj : messages) {
                // Each entry gets its own handler holding that entry, so a reply is matched to the
                // message it answers.
                MessageQueueManager.getInstance().send(queueObj, new SendResultHandler(this, queueObj));
            }
        }
    }
}
