/*
 * Runnable that selects the last row of the chat message list, bringing the newest message into
 * view.
 */
package im.velnetro.colorful.activity;

class ScrollToBottomTaskA
        implements
        Runnable {
    private final ChatActivity activity;

    ScrollToBottomTaskA(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageListView.setSelection(activity.messageListView.getCount() - 1);
    }
}
