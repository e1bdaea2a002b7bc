package com.velnetro.metallica.socket;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;

/**
 * 收到某个请求的响应，或on(route, ...)所监听路由的推送。
 */
public interface OnDataHandler {
    void onData(Message data);
}
