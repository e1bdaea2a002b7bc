/*
 * Handles the server's reply to a chat read-flag update: an empty body is ignored, a 403 code logs
 * the user out, and the body is then logged with a "chat:" prefix.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

final class ChatReadFlagHandler implements OnDataHandler {
    @Override
    public void onData(MetallicaMessage.Message data) {
        if (data.getBodyJson() == null) {
            return;
        }
        // Execution continues after logout, so the body is still logged for a 403.
        if (data.getBodyJson().optInt("code") == 403) {
            AppUtils.logout();
        }
        LogUtil.log("updateReadFlag", "chat:" + data.getBodyJson().toString());
    }
}
