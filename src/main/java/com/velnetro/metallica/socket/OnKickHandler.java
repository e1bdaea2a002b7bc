package com.velnetro.metallica.socket;

/**
 * 被服务器踢下线(例如同一帐号在其他设备登录)时回调，之后服务器断开连接。
 */
public interface OnKickHandler {
    void onKick();
}
