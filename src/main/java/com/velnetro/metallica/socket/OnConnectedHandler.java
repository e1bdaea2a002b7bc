package com.velnetro.metallica.socket;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;

/**
 * 收到connector.entryHandler.enter的响应后回调，data为该响应(body含code)。
 */
public interface OnConnectedHandler {
    void connected(Message data);
}
