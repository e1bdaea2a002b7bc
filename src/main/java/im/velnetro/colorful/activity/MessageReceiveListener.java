package im.velnetro.colorful.activity;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.MessageListener;

// 收到新消息 (可能在后台线程): 回到主线程刷新会话列表和未读数
class MessageReceiveListener implements MessageListener {
    final MainActivity activity;

    MessageReceiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(MessageObj message) {
        if (activity.handler != null) {
            activity.handler.post(new LoadMessageConversationTask(activity, false));
        }
    }
}
