/*
 * Clearing the timestamp lets the next connect() run at once instead of waiting ten seconds;
 * unlike connector errors, the caller's error callback is not told.
 */
package com.velnetro.metallica.api;

import com.velnetro.metallica.socket.OnErrorHandler;

import im.velnetro.colorful.util.LogUtil;

/**
 * gate连接出错时，重置重连时间并关闭gate连接。
 */
class GateErrorHandler implements OnErrorHandler{
    final MetallicaApi api;
    GateErrorHandler(MetallicaApi api){
        this.api = api;
    }

    @Override
    public void onError(Exception ex) {
        api.lastReconnectTimeMillis=0;
        api.closeGateClient();
        LogUtil.log("MetallicaApi", "gate Error:" + ex.getMessage());
    }
}
