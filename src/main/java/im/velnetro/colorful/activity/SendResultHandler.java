/*
 * Handles the server's reply to a sent chat message. Whatever the outcome, the message is first
 * removed from the send queue by temp id. Code 200 copies the server id and date into the message,
 * marks it sent and uploaded, clears the failure icon and saves it. Code 3007 updates the stored
 * state of the pending message, 3005 shows a channel-missing toast, and 403 shows a toast and logs
 * the user out. Other codes do nothing further.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.queue.MessageQueueManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

final class SendResultHandler
        implements
        OnDataHandler {
    /**
     * The message the reply is applied to; case 3007 uses the separate pending message's temp id
     * instead.
     */
    private final MessageObj sentMessage;
    private final MessageObj pendingMessage;

    SendResultHandler(MessageObj sentMessage, MessageObj pendingMessage) {
        this.sentMessage = sentMessage;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        LogUtil.log("msg", data.getBodyJson().toString());
        MessageQueueManager.getInstance().removeByTempId(sentMessage.content.tempID);
        // optInt gives 0 when the code is absent, so such a reply falls through the switch with no
        // effect.
        if (data.getBodyJson().optInt("code") == 200) {
            sentMessage.id = data.getBodyJson().optLong("id");
            sentMessage.date = data.getBodyJson().optLong("date");
            //	更新气泡上的发送失败标志 并更新聊天记录状态
            sentMessage.content.body.isSendingSuccess = true;
            sentMessage.content.body.isFileUploadSuccess = true;
            sentMessage.content.body.isShowFailureIcon = false;
            DbMessageManager.updateMessageStateToSendSuccess(sentMessage);
        } else {
            switch (data.getBodyJson().optInt("code")) {
                case 3007: {
                    //更新聊天记录状态
                    DbMessageManager.updateMessageStateByMessageDate2(pendingMessage.content.tempID);
                    break;
                }
                case 3005: {
                    AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "频道不存在");
                    break;
                }
                case 403: {
                    AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "token 失效， 发消息");
                    AppUtils.logout();
                    break;
                }
            }
        }
    }
}
