/*
 * On socket close, logs the disconnect and clears the connector client held by the MetallicaApi
 * singleton, whatever the close code or side.
 */
package im.velnetro.colorful.service;

import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.socket.OnCloseHandler;

import im.velnetro.colorful.util.LogUtil;

final class ConnectCloseHandler implements OnCloseHandler {
    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.log("mm", "与服务器断开");

        MetallicaApi.Instance().setConnector_client(null);
    }
}
