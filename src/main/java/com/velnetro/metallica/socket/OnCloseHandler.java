package com.velnetro.metallica.socket;

/**
 * 连接关闭(本地close()或服务器断开)时回调。code: 1000正常关闭，1006因错误断开；remote: 是否由服务器一端断开。
 */
public interface OnCloseHandler {
    void onClose(int code, String reason, boolean remote);
}
