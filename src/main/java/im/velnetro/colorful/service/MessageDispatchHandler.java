/*
 * Routes each pushed message by its "flag" field: 2 goes to chat handling and 1 to system
 * handling, both receiving the raw JSON text and false. Other flags are dropped, and a null
 * message or body is only logged.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.util.LogUtil;

import org.json.JSONObject;

final class MessageDispatchHandler implements OnDataHandler {
    @Override
    public void onData(MetallicaMessage.Message data) {
        if (data != null && data.getBodyJson() != null) {
            JSONObject rawMessage = data.getBodyJson();
            LogUtil.log("onMessageHandler ", rawMessage.toString());
            int msgType = rawMessage.optInt("flag");
            // The read flag is marked for every message with a body, before the flag is checked
            // and whatever its value. optLong sends 0 when "id" is missing.
            ColorfulMessageService.markReadFlag(rawMessage.optLong("id"));
            switch (msgType) {
                case 2:
                    ColorfulMessageService.handleChatMessage2(rawMessage.toString(), false);
                    break;

                case 1:
                    ColorfulMessageService.handleSystemMessage2(rawMessage.toString(), false);
                    break;

                default:
                    break;
            }
        } else {
            LogUtil.log("onMessageHandler ", "null");
        }
    }
}
