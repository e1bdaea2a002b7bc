/*
 * Runnable that selects the last row of the message list; with no rows the index passed is -1.
 */
package im.velnetro.colorful.activity;

class ScrollToBottomTaskB
        implements
        Runnable {
    private final ChatActivity activity;

    ScrollToBottomTaskB(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageListView.setSelection(activity.messageListView.getCount() - 1);
    }
}
