/*
 * Smooth-scrolls the chat message list to its last position, getCount() - 1; with an empty list
 * the target passed is -1.
 */
package im.velnetro.colorful.activity;

/**
 * 滚动定格到底部
 */
class ScrollToBottomRunnable implements Runnable {

    final ChatActivity activity;

    ScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageListView.smoothScrollToPosition(activity.messageListView.getCount() - 1);
    }
}
