/*
 * Handles the server's reply to one queued outgoing message. The queued JSON is parsed into a
 * MessageObj. If a conversation listener is set and its chat filter accepts the message's channel,
 * the raw JSON and reply go to that listener, and nothing else happens here. Otherwise the entry
 * is removed from the queue by temporary id. The result is then written to the database through
 * the main handler, using SaveSentMessageRunnable on success and DeleteFailedMessageRunnable on
 * failure.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.bean.MsgQueueObj;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.queue.MessageQueueManager;
import im.velnetro.colorful.util.JsonUtils;

class SendResultHandler implements OnDataHandler {
    final OfflineMessageHandler offlineHandler;
    final MsgQueueObj queueObj;

    SendResultHandler(OfflineMessageHandler offlineHandler, MsgQueueObj queueObj) {
        this.offlineHandler = offlineHandler;
        this.queueObj = queueObj;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        // A null reply returns early, leaving the entry in the queue.
        if (data == null)
            return;

        MessageObj msgObj = JsonUtils.gson.fromJson(queueObj.getMsgObj().toString(),
                MessageObj.class);

        // 当前会话有监听时交给监听处理
        if (ColorfulMessageService.conversationListener != null
                && ColorfulMessageService.chatFilter != null
                && ColorfulMessageService.chatFilter.accept(msgObj.content.cid))
        {
            // In this branch the queue entry is not removed here; the listener receives the queued
            // JSON and the reply unchanged.
            ColorfulMessageService.conversationListener.onJsonMessage(queueObj.getMsgObj(), data);
        }
        else
        {
            // optInt yields 0 when "code" is missing, which takes the failure path.
            int code = data.getBodyJson().optInt("code");
            // Removed before the code is checked, so a failed message is not sent again from the
            // queue.
            MessageQueueManager.getInstance().removeByTempId(msgObj.content.tempID);
            if (code == 200) {
                // 消息id号
                msgObj.id = data.getBodyJson().optLong("id");
                // 消息服务器时间
                msgObj.date = data.getBodyJson().optLong("date");
                // After the server id and date replace the local values, these flags mark the send
                // and any upload as complete and hide the failure icon.
                msgObj.content.body.isSendingSuccess = true;
                msgObj.content.body.isFileUploadSuccess = true;
                msgObj.content.body.isShowFailureIcon = false;
                // 判断是否显示消息时间
                msgObj.content.body.isShowSendTime = DbMessageManager.isLatestMessageStale(msgObj.date, msgObj.content.cid, msgObj.content.sender.roleID);
                // The database write is posted only after every field is set, and it runs on the
                // main handler's thread.
                ColorfulMessageService.mainHandler.post(new SaveSentMessageRunnable(this, msgObj));
            } else {
                // 发送失败
                ColorfulMessageService.mainHandler.post(new DeleteFailedMessageRunnable(this, msgObj));
            }
        }
    }
}
