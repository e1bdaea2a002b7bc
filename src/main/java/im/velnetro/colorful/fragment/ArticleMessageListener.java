package im.velnetro.colorful.fragment;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.MessageListener;

/**
 * 看文章时收到聊天消息：更新底部菜单上的未读数
 */
class ArticleMessageListener implements MessageListener {

    final ArticeInfoFragment fragment;

    ArticleMessageListener(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(MessageObj message) {
        if (message == null) {
            return;
        }
        fragment.unreadCount++;
        fragment.handler.post(new ChatBadgeRunnable(fragment, fragment.unreadCount + fragment.friendRequestCount));
    }
}
