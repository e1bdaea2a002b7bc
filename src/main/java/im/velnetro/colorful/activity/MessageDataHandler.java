/*
 * Socket data handler bound to one message. Each reply it receives is passed, together with that
 * message and the chat screen, to the screen's static chat message handler.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.bean.MessageObj;

class MessageDataHandler
        implements
        OnDataHandler {
    private final ChatActivity activity;
    private final MessageObj message;

    MessageDataHandler(ChatActivity activity, MessageObj message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        ChatActivity.handleChatMessage(activity, message, data);
    }
}
