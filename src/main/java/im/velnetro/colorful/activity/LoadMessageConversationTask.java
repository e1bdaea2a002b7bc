package im.velnetro.colorful.activity;

import im.velnetro.colorful.fragment.ContactsPagerFragment;
import im.velnetro.colorful.fragment.MessageFragment;
import im.velnetro.colorful.util.AppUtils;

/**
 * 重新加载消息会话列表 (收到新消息或从通知栏进入时); 会话列表尚未创建时只刷新未读数
 */
class LoadMessageConversationTask implements Runnable {
    final MainActivity activity;
    final boolean scrollToTop;

    LoadMessageConversationTask(MainActivity activity, boolean scrollToTop) {
        this.activity = activity;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        ContactsPagerFragment contactsFragment = (ContactsPagerFragment) activity.getFragmentAt(1);
        if (contactsFragment != null && contactsFragment.fragments[0] != null
                && contactsFragment.fragments[0].getView() != null) {
            ((MessageFragment) contactsFragment.fragments[0]).refreshConversations(scrollToTop);
        } else {
            AppUtils.executeAsyncTask(new UnreadCountTask(activity), new Object[0]);
        }
    }
}
