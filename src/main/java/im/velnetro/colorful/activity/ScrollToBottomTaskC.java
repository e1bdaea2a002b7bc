/*
 * Runnable that moves the chat message list's selection to its final row, showing the newest
 * message.
 */
package im.velnetro.colorful.activity;

class ScrollToBottomTaskC
        implements
        Runnable {
    private final ChatActivity activity;

    ScrollToBottomTaskC(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageListView.setSelection(activity.messageListView.getCount() - 1);
    }
}
