package im.velnetro.colorful.callback;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.bean.MessageConversation;

/**
 * 消息同步侦听器
 */
public interface MessageSyncListener {

    /** 收到消息 */
    public void onMessageReceived(MessageObj message);
    
    /** 收到原始消息 */
    public void onRawMessage(String rawMessage);

    /** 聊天记录有变化 */
    public void onConversationChanged(MessageConversation record);

    /** 聊天记录状态有变化 */
    public void onConversationUpdated(MessageConversation state, String cid);
}
