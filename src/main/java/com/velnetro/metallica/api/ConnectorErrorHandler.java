/*
 * Handles an error on the connector connection: logs it, clears the reconnect timestamp so the
 * next connect() is not throttled, and forwards the exception to the caller's error callback.
 */
package com.velnetro.metallica.api;

import com.velnetro.metallica.socket.OnErrorHandler;

import im.velnetro.colorful.util.LogUtil;

class ConnectorErrorHandler implements OnErrorHandler{
    final QueryEntryHandler queryEntryHandler;
    ConnectorErrorHandler(QueryEntryHandler queryEntryHandler) {
        this.queryEntryHandler=queryEntryHandler;
    }
    @Override
    public void onError(Exception ex) {
        LogUtil.log("MetallicaApi", "connector Error:" + ex.getMessage());
        queryEntryHandler.handshake.api.lastReconnectTimeMillis = 0;
        queryEntryHandler.handshake.onErrorHandler.onError(ex);
    }
}
