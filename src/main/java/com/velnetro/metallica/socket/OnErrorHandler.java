package com.velnetro.metallica.socket;

/**
 * 连接或读写出错时回调，之后连接关闭。
 */
public interface OnErrorHandler {
    void onError(Exception ex);
}
