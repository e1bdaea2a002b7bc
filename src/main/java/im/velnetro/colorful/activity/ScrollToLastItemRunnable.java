/*
 * Smooth-scrolls the chat message list to position getCount() - 1, the last item counted by the
 * ListView, including any header or footer views.
 */
package im.velnetro.colorful.activity;

/**
 * 滚动最后一个item
 */
class ScrollToLastItemRunnable implements Runnable {

    final ChatActivity activity;

    ScrollToLastItemRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageListView.smoothScrollToPosition(activity.messageListView.getCount() - 1);
    }
}
