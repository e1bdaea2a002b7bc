/*
 * Calls SendBirdMsgActivity.initViews when a message with what 0 arrives, on the handler's looper
 * thread. Messages with other codes are passed to the base handler without further action.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息 0 时初始化界面
 */
class SendBirdMsgHandler extends Handler {

    final SendBirdMsgActivity activity;

    SendBirdMsgHandler(SendBirdMsgActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                activity.initViews();
                break;
        }

        super.handleMessage(msg);

    }
}
