package im.velnetro.colorful.service;

import java.util.TimerTask;

/**
 * 心跳：定时检查与聊天服务器的连接，断开时重连
 */
final class HeartbeatTask extends TimerTask {
    final ColorfulMessageService service;

    HeartbeatTask(ColorfulMessageService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // 已有连接断开时 isConnected2() 自己会重连；还没有连接时在这里发起
        if (!ColorfulMessageService.isConnected2()) {
            ColorfulMessageService.connect2();
        }
    }
}
