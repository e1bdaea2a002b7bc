package com.velnetro.metallica.socket;

import org.json.JSONObject;

/**
 * 与服务器握手成功后回调，data为握手响应的body。
 */
public interface OnHandshakeSuccessHandler {
    void onSuccess(JSONObject data);
}
