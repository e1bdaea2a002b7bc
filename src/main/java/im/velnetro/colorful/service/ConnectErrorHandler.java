/*
 * Logs connector communication errors with their message and stack trace; no reconnect or other
 * recovery happens here.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.socket.OnErrorHandler;

import im.velnetro.colorful.util.LogUtil;

final class ConnectErrorHandler implements OnErrorHandler {
    @Override
    public void onError(Exception error) {
        LogUtil.log("mm", "Connector通讯错误：" + error.getMessage());
        error.printStackTrace();
    }
}
