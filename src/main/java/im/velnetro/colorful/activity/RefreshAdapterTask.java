/*
 * Runnable that redraws the message list, and does nothing if the chat screen has no adapter yet.
 */
package im.velnetro.colorful.activity;

class RefreshAdapterTask
        implements
        Runnable {
    private final ChatActivity activity;

    RefreshAdapterTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //刷新adapter
        if (null != activity.adapter)
            activity.adapter.notifyDataSetChanged();
    }
}
